/*
 * Holds integer constants, one per sound name, ordered alphabetically by name, with each value
 * exactly one above the value before it. Adding a name in the middle shifts no value by itself, so
 * every literal after it would need editing by hand to keep the sequence.
 */
package com.zentador.blitzwars;

public final class SoundIds {

	 public static final int beep =2131034112;
	 public static final int buttonperform =2131034113;
	 public static final int buttonselect =2131034114;
	 public static final int cratecrack =2131034115;
	 public static final int dust =2131034116;
	 public static final int explosion =2131034117;
	 public static final int factory =2131034118;
	 public static final int flame =2131034119;
	 public static final int missile =2131034120;
	 public static final int ok0 =2131034121;
	 public static final int ok1 =2131034122;
	 public static final int ok2 =2131034123;
	 public static final int ok3 =2131034124;
	 public static final int ok4 =2131034125;
	 public static final int ok5 =2131034126;
	 public static final int ok6 =2131034127;
	 public static final int ok7 =2131034128;
	 public static final int ok8 =2131034129;
	 public static final int ok9 =2131034130;
	 public static final int soldier =2131034131;
	 public static final int tank =2131034132;
	 public static final int tankshot =2131034133;
	 public static final int turret =2131034134;
	 public static final int woosh =2131034135;
	 public static final int yes0 =2131034136;
	 public static final int yes1 =2131034137;
	 public static final int yes2 =2131034138;
	 public static final int yes3 =2131034139;
	 public static final int yes4 =2131034140;
	 public static final int yes5 =2131034141;
	 public static final int yes6 =2131034142;
	 public static final int yes7 =2131034143;
	 public static final int yes8 =2131034144;
	 public static final int yes9 =2131034145;

}
