/*
 * Tracks one list of territories and derives figures from it. classifyTerritories must run before
 * the strength, list, count, threshold and group-limit getters, because they return what that call
 * last computed. addTerritory and removeTerritory change only the list. buildGroups separately
 * flood-fills through the map along neighbours owned by one player and keeps the connected groups
 * for getGroups. onGroupRemoved then lowers count, limit and threshold together without touching
 * the list.
 */
package com.zentador.blitzwars.battle.unit;

import com.zentador.blitzwars.board.BattleMap;
import com.zentador.blitzwars.board.marker.Territory;
import java.util.ArrayList;
import java.util.LinkedList;

public class RegionManager {

	/**
	 * Divisor for groupLimit and the amount onGroupRemoved subtracts; zero makes
	 * classifyTerritories throw ArithmeticException.
	 */
	public final int groupSize;
	
	private int cityCount;
	
	/**
	 * Set from territories.size() only in classifyTerritories and lowered by onGroupRemoved, so it
	 * can differ from size().
	 */
	private int territoryCount;
	/**
	 * Three quarters of territoryCount rounded toward zero, kept at least 1 while the count is
	 * positive.
	 */
	private int threshold;
	private int groupLimit;
	
	private int borderStrength;
	private int interiorStrength;
	private int reachableStrength;
	private int spareStrength;

	private ArrayList<Territory> pendingTerritories;
	
	private ArrayList<Territory> territories;
	private ArrayList<Territory> borderTerritories;
	private ArrayList<Territory> interiorTerritories;
	private ArrayList<Territory> reachableCities;

	/**
	 * Stays null until buildGroups runs, so getGroups returns null before that.
	 */
	private ArrayList<ArrayList<Territory>> connectedGroups;

	// ----------------------------------------------

	public RegionManager(int groupSize) {
		this.groupSize = groupSize;
		
		territories = new ArrayList<Territory>();
		
		borderTerritories = new ArrayList<Territory>();
		interiorTerritories = new ArrayList<Territory>();
		reachableCities = new ArrayList<Territory>();

		pendingTerritories = new ArrayList<Territory>();
		
		territoryCount = 0;
		threshold = 0;

		borderStrength = 0;
		interiorStrength = 0;
		reachableStrength = 0;
		spareStrength = 0;
	}

	// ----------------------------------------------

	private void updateTerritoryCount() {
		territoryCount = territories.size();
	}

	private void updateThreshold() {
		// Example: 5 territories give 15 / 4 = 3; 1 territory gives 0, raised to 1; a negative
		// count left by onGroupRemoved gives zero or below.
		threshold = territoryCount * 3 / 4;

		if (territoryCount > 0 && threshold <= 0) {
			threshold = 1;
		}
	}

	// ----------------------------------------------

	public Territory getStrongest() {
		// Ties keep the earliest territory. If no territory has more than 0 neighbours, the first one
		// is returned, and an empty list throws IndexOutOfBoundsException.
		int mostNeighbors = 0;
		int index = 0;

		for (int i = 0; i < territories.size(); i++) {
			if (territories.get(i).getNeighborCount() > mostNeighbors) {
				mostNeighbors = territories.get(i).getNeighborCount();
				index = i;
			}
		}

		return territories.get(index);
	}

	// ----------------------------------------------

	public void addTerritory(Territory territory) {
		// Duplicates are kept, and nothing derived from the list changes until classifyTerritories
		// runs again.
		territories.add(territory);
	}

	// ----------------------------------------------
	// Merging methods
	// ----------------------------------------------

	public void classifyTerritories(BattleMap map) {
		// Everything derived is reset first, so repeated calls replace the previous result instead
		// of adding to it.
		borderTerritories.clear();
		interiorTerritories.clear();
		
		reachableCities.clear();
		
		pendingTerritories.clear();

		// --------------------

		borderStrength = 0;
		interiorStrength = 0;
		
		reachableStrength = 0;
		spareStrength = 0;
		
		cityCount = 0;

		// --------------------

		updateTerritoryCount();

		// --------------------

		for (Territory territory : territories) {
			// Full territories join neither the border nor the interior list, but can still be
			// counted as cities below.
			if (!territory.isFull()) {
				// A neighbour id of 0 marks a border; buildGroups skips ids of 0 or below when
				// walking neighbours.
				if (territory.getNeighborIds().contains(0)) {
					borderTerritories.add(territory);
					borderStrength += territory.getRecruitable();
				} else {
					interiorTerritories.add(territory);
					interiorStrength += territory.getRecruitable();
				}
			}
			
			// A moving territory's strength is its own recruitable count when not full plus that
			// of each neighbour in this manager: own 2 and in-region neighbours with 1 and 3 give
			// 6, and a neighbour outside adds nothing.
			if (territory.isMoving()) {
				cityCount++;
				
				int cityStrength = 0;

				if (!territory.isFull()) {
					cityStrength += territory.getRecruitable();
				}

				for (int id : territory.getNeighborIds()) {
					if (hasTerritoryWithId(id)) {
						// Neighbours add their recruitable count whether or not they are full,
						// unlike the territory itself.
						cityStrength += map.getTerritory(id).getRecruitable();
					}
				}

				// A city with no strength still raises cityCount but stays out of reachableCities.
				if (cityStrength > 0) {
					reachableCities.add(territory);
					reachableStrength += cityStrength;
				}
			} else if (territory.isAttackable()) {
				pendingTerritories.add(territory);
			}
		}

		// Integer division: 10 territories with groupSize 4 give a limit of 2.
		groupLimit = territoryCount / groupSize;

		updateThreshold();
	}

	// ----------------------------------------------

	public void buildGroups(BattleMap map, int playerId) {
		// Resetting to -1 lets territories grouped in an earlier run be grouped again.
		for (Territory territory : territories) {
			territory.setGroup(-1);
		}

		// --------------------

		int groupId = 0;

		connectedGroups = new ArrayList<ArrayList<Territory>>();
		ArrayList<Territory> connectedGroup;

		// Each territory still at -1 seeds a breadth-first search: adjacent A and B owned by
		// playerId plus isolated C give [A, B] as group 0 and [C] as group 1.
		for (Territory territory : territories) {
			if (territory.getGroup() == -1) {
				connectedGroup = new ArrayList<Territory>();
				LinkedList<Territory> neighbourQueue = new LinkedList<Territory>();
				
				while (territory != null) {
					territory.setGroup(groupId);
					connectedGroup.add(territory);
					
					// Neighbours come from the map, so a matching neighbour joins the group even
					// when it is not in this manager's list.
					for (int id : territory.getNeighborIds()) {
						if (id > 0) {
							final Territory neighbour = map.getTerritory(id);

							if (neighbour.getOwner().getPlayerId() == playerId && neighbour.getGroup() == -1) {
								// Mark when queued so a territory is not queued twice
								neighbour.setGroup(groupId);
								neighbourQueue.add(neighbour);
							}
						}
					}
					
					// poll returns null once the queue is empty, which ends the current group.
					territory = neighbourQueue.poll();
				}

				connectedGroups.add(connectedGroup);
				groupId++;
			}
		}

		int k = 0;
		String str = "GROUPS\n";
		for (ArrayList<Territory> v : connectedGroups) {
			str += k + " \u2013 " + v.get(0).getGroup() + " size = " + v.size() + "\n";
			k++;
		}
	}

	public boolean hasTerritoryWithId(int id) {
		for (Territory territory : territories) {
			if (territory.getId() == id) {
				return true;
			}
		}

		return false;
	}

	
	// ----------------------------------------------

	public int getReachableStrength() {
		return reachableStrength;
	}
	
	public boolean containsTerritory(Territory territory) {
		return territories.contains(territory);
	}

	public int getInteriorStrength() {
		return interiorStrength;
	}
	
	public void removeTerritory(Territory territory) {
		territories.remove(territory);
	}
	
	public int getBorderStrength() {
		return borderStrength;
	}
	
	public int getThreshold() {
		return threshold;
	}

	public int getCount() {
		return territoryCount;
	}

	// ----------------------------------------------

	public int getGroupSize() {
		return groupSize;
	}
	
	public int size() {
		return territories.size();
	}

	/**
	 * Returns the live list, so changes made through it act on this manager directly.
	 */
	public ArrayList<Territory> getTerritories() {
		return territories;
	}
	
	public ArrayList<Territory> getBorderTerritories() {
		return borderTerritories;
	}

	public ArrayList<Territory> getInteriorTerritories() {
		return interiorTerritories;
	}

	public ArrayList<Territory> getReachableCities() {
		return reachableCities;
	}

	// ----------------------------------------------
	
	public ArrayList<Territory> getPendingTerritories() {
		return pendingTerritories;
	}
	
	/**
	 * Acts on the pending list from the last classification, not on the current territories.
	 */
	public void activatePending() {
		for (Territory pending : pendingTerritories) {
			pending.showMoveMarker();
		}
	}
	
	public void deactivatePending() {
		for (Territory pending : pendingTerritories) {
			pending.hideMoveMarker();
		}
	}
	
	// ----------------------------------------------

	public int getGroupLimit() {
		return groupLimit;
	}
	
	/**
	 * Lowers the count by one whole group without touching the list: count 10 with groupSize 4
	 * becomes 6, the limit drops from 2 to 1 and the threshold becomes 4. Repeated calls can push
	 * the count below zero.
	 */
	public void onGroupRemoved() {
		territoryCount -= groupSize;
		groupLimit--;
		
		updateThreshold();
	}

	public ArrayList<ArrayList<Territory>> getGroups() {
		return connectedGroups;
	}
	
	public int getTotalValue() {
		int totalValue = 0;
		
		for (Territory territory : territories) {
			totalValue += territory.getNeighborCount();
		}
		
		return totalValue;
	}

	/**
	 * Moving territories are already part of territoryCount, so each one counts twice here.
	 */
	public int getTotalWithCities() {
		return territoryCount + cityCount;
	}

}
