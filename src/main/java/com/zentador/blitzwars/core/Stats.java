/*
 * Collects per-match counters and turns them into one score. Battle seeds shots, kills and rank
 * through the constructor from territory count, territories per player and enemy count. The record
 * and add methods raise counters during play. getScore() returns 0 until calculateScore() has run.
 */
package com.zentador.blitzwars.core;

public class Stats {
	private int score;
	private boolean player;
	private int rank;
	private int multiplier;
	private int shots;
	private int hits;
	private int misses;
	private int kills;
	private int deaths;
	private int moves;
	private int captures;
	private int repairs;
	private int deliveries;
	private int combo;
	private int failures;
	private long startTime;

	// constructor
	public Stats(int totalShots, int totalTeams, int totalPlayers) {
		rank = totalPlayers;
		multiplier = 0;
		shots = totalShots;
		hits = 0;
		misses = 0;
		kills = totalTeams;
		deaths = 0;
		moves = 0;
		captures = 0;
		repairs = 0;
		deliveries = 0;
		combo = 0;
		failures = 0;
		startTime = System.currentTimeMillis();
	}

	// methods
	public void addShots(int count) {
		shots += count;
	}

	public boolean isWon() {
		return player;
	}

	public void setWon(boolean won) {
		player = won;
	}

	public void recordEnemyDefeated() {
		multiplier++;
	}

	public int getRank() {
		return rank;
	}

	public void addHits(int count) {
		hits += count;
	}

	public int getMultiplier() {
		return multiplier;
	}

	public void addMisses(int count) {
		misses += count;
	}

	public int getDeliveries() {
		return deliveries;
	}

	public int getRepairs() {
		return repairs;
	}

	public int getCaptures() {
		return captures;
	}

	public int getMoves() {
		return moves;
	}

	public int getDeaths() {
		return deaths;
	}

	public int getMisses() {
		return misses;
	}

	public int getHits() {
		return hits;
	}

	public int getShots() {
		return shots;
	}

	public void recordKill() {
		// One call raises both kills and deaths, so their gap stays at the constructor's starting
		// value.
		kills++;
		deaths++;
	}

	public int getKills() {
		return kills;
	}

	public void recordMove() {
		moves++;
	}

	public void recordCapture() {
		captures++;
	}

	public void recordRepair() {
		repairs++;
	}

	public void recordDelivery() {
		deliveries++;
	}

	public void recordCombo() {
		combo++;
	}

	public void recordFailure() {
		failures++;
	}

	public long getStartTime() {
		return startTime;
	}

	public void calculateScore() {
		score = 0;

		// Each ratio uses integer division before the multiply; e.g. kills 5, deaths 3, moves 5
		// gives 3/6 = 0, so killStats = 1.
		int killStats = Math.round(kills * (deaths / (moves + 1)) + 1);
		int shotStats = Math.round(shots * (hits / (misses + 1)) + 1);
		int moreStats = Math.round(captures * (repairs / (deliveries + 1)) + 1);
		// e.g. rank 3 and multiplier 2 give 7.
		int winStats = Math.round(rank * multiplier + 1);
		// Only a won match multiplies combo by winStats; e.g. combo 4, winStats 7, failures 1
		// gives 28/2 + 1 = 15.
		int failStats = Math.round(combo * (player ? winStats : 1)
				/ (failures + 1) + 1);

		score = winStats + (killStats + shotStats + moreStats) + failStats;
	}

	public int getScore() {
		return score;
	}
}
