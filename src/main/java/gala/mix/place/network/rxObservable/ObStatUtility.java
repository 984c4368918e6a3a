package gala.mix.place.network.rxObservable;

public class ObStatUtility {
	int lastDate;
	int lastStep;

	/**
	 * Syncs on the first steps of a date, or after more than 1000 new steps. E.g. with 2500 last
	 * synced, 3500 does not sync but 3501 does.
	 */
	public boolean needToSync(int date, int steps) {
		if (lastDate != date)
			lastStep = 0;
		//첫 걸음이거나 마지막 동기화 이후 1000보 넘게 늘었을 때만 동기화
		boolean statusUpdate = (lastStep == 0 && steps > 0)
									   || ((steps - lastStep) > 1000);

		if (statusUpdate) {
			lastDate = date;
			lastStep = steps;
		}
		return statusUpdate;
	}

	public void setCurrentDate(int date) {
		lastDate = date;
		lastStep = 0;
	}
}
