package gala.mix.place.widget.pedometer;

/**
 * Provider ids are passed to setAdListener and reported back in every listener callback. Ids 2 and
 * 8 are not assigned.
 */
public class Providers {

	public static final int pollfish = 1;
	public static final int videoLottery = 3;
	public static final int annecy = 4;
	public static final int needMore = 5;
	public static final int tapResearch = 6;
	public static final int facebookNativeAd = 7;
	public static final int adjoe = 9;
	public static final int tapResearchOfFastpass = 10;
	public static final int bitLabs = 11;
	public static final int appLovinCoinBanner = 12;
	public static final int cpxResearch = 13;
}
