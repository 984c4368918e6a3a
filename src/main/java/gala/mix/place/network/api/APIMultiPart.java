/*
 * Builds requests that need local work before the network call, using Retrofit services obtained
 * from MasterApplication.createService. The file uploads wrap a file in a progress-logging
 * multipart part and build the request eagerly, returning null if any step throws. The stats
 * methods wrap the Realm read in Single.just(true).flatMap, so the query runs only when the Single
 * is subscribed. They turn the unsynced walk days into one JSON array and fail the Single with
 * StatException when nothing is selected. addUserStatsUTC_preSync also reports the target day's
 * step count, wrapped with the server reply in PreSyncResult.
 */
package gala.mix.place.network.api;

import android.content.Context;
import android.net.Uri;

import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.realm.DBWalkDayUTC;
import gala.mix.place.MasterApplication;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.exception.StatException;
import gala.mix.place.network.CountingFileRequestBody;
import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.network.apiResult.RPhotoUrl;
import gala.mix.place.utils.FileFormat;
import gala.mix.place.utils.Mylog;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

public class APIMultiPart {

    int notiFileSize;
    long totalFileSize;

    /**
     * The CountingFileRequestBody is declared as multipart/form-data and given the listener so the
     * upload can report progress; the form part uses partName as its field name and the file's own
     * name as its filename.
     */
    private MultipartBody.Part getMultipartBody(String partName,
                                                File file,
                                                CountingFileRequestBody.ProgressListener listener) {
        CountingFileRequestBody body = new CountingFileRequestBody("multipart/form-data", file, listener);
        return MultipartBody.Part.createFormData(partName, file.getName(), body);
    }

    /**
     * Precondition: the path of photoUri must be a filesystem path, because it is opened directly
     * as a File.
     */
    public Single<RPhotoUrl> uploadUserPhoto(Context context, Uri photoUri) {
        try {
            List<MultipartBody.Part> part = new ArrayList<>();
            File imageFile = new File(photoUri.getPath());
            // The listener gets the file length up front so that each progress log can show the
            // bytes sent as a percentage.
            CountingFileRequestBody.ProgressListener listener = getListener(imageFile.length());
            part.add(getMultipartBody("photo", imageFile, listener));
            return MasterApplication.getInstance().createService(context, APIProfile.class).updateUserPhoto(part);
        } catch (Exception e) {
            // Failures are printed only in non-official builds, and the method then returns null
            // instead of a Single, so callers must check for null.
            if (!AppBuildType.isOfficial()) e.printStackTrace();
        }
        return null;
    }

    public Single<RNumber> uploadDb(Context context) {
        try {
            // Realm only compacts a configuration while no instance of it is open, so compaction
            // runs before the instance below is obtained, and it shrinks the file before it is
            // measured and sent.
            RealmConfiguration config = Realm.getDefaultConfiguration();
            Realm.compactRealm(config);
            String filePath;
            // The instance is opened only to read the file path, and try-with-resources closes it
            // before the file is handed to the upload.
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.refresh();
                filePath = realm.getPath();
            }
            Mylog.i("", "===uploadDB.filePath: " + filePath);
            List<MultipartBody.Part> part = new ArrayList<>();
            File fileDB = new File(filePath);
            CountingFileRequestBody.ProgressListener listener = getListener(fileDB.length());
            // The part is named after the configured Realm file name rather than a fixed field
            // name.
            part.add(getMultipartBody(config.getRealmFileName(), fileDB, listener));
            return MasterApplication.getInstance().createService(context, APICommon.class).uploadDB(part);
        } catch (Exception e) {
            if (!AppBuildType.isOfficial()) e.printStackTrace();
        }
        return null;
    }

    /**
     * The returned listener only logs, printing the total size, the bytes so far and the
     * percentage; for example, num 512 of a fileSize of 2048 logs progress 25.0, and a zero-length
     * file gives NaN from the float division instead of throwing.
     */
    private CountingFileRequestBody.ProgressListener getListener(long fileSize) {
        return new CountingFileRequestBody.ProgressListener() {
            @Override
            public void transferred(long num) {
                Mylog.i("", "---fileSize:"+ FileFormat.convert(fileSize) + "---num:" + FileFormat.convert(num) + "---progress:" + (((float)num / (float)fileSize) * 100));
            }
        };
    }

    /**
     * Sends every DBWalkDay row that getAllUnsyncedList selects for targetDate as one JSON array
     * to Stat/AddUserStats, and nothing in this method marks the rows as synced.
     */
    public Single<RNumber> addUserStats(Context context, int targetDate) {
        // Starting from Single.just(true) and moving the work into flatMap defers the Realm query
        // until subscription, on whichever thread subscribes, so creating the Single touches no
        // database.
        return Single.just(true)
                .flatMap((Function<Boolean,
                        SingleSource<? extends RNumber>>) aBoolean -> {
                    RealmResults<DBWalkDay> dbWalkDayList;
                    JSONArray array;
                    try (Realm realm = Realm.getDefaultInstance()) {
                        dbWalkDayList = DBWalkDay.getAllUnsyncedList(realm, targetDate);
                        // A null or empty result throws StatException, which flatMap delivers as
                        // onError, so having nothing to sync reaches the caller as an error rather
                        // than as an empty upload.
                        if (dbWalkDayList != null && dbWalkDayList.size() > 0) {
                            Mylog.i("addUserStats", "size:" + dbWalkDayList.size());
                            // The rows are turned into JSON inside the try block because
                            // RealmResults and their objects cannot be read once the instance is
                            // closed.
                            array = new JSONArray();
                            for (DBWalkDay dbWalkDay : dbWalkDayList) {
                                array.put(dbWalkDay.toJson());
                            }
                        } else {
                            throw new StatException();
                        }
                    }

                    return MasterApplication.getInstance()
                            .createService(context, APIStat.class)
                            .addUserStats(RequestBody.create(MediaType.parse("application/json"), array.toString()));
                });
    }

    /**
     * Like addUserStats, over the unsynced DBWalkDayUTC days before targetDate.
     */
    public Single<RNumber> addUserStatsUTC(Context context, int targetDate) {
        return Single.just(true)
                .flatMap(aBoolean -> {
                    JSONArray array = new JSONArray();
                    try (Realm realm = Realm.getDefaultInstance()) {
                        for (DBWalkDayUTC dbWalkDay : DBWalkDayUTC.getAllUnsyncedList(realm, targetDate))
                            array.put(dbWalkDay.toJson());
                    }
                    // Emptiness is checked on the finished array after the Realm has closed, so an
                    // empty query result fails the Single with StatException, as in addUserStats.
                    if (array.length() == 0) throw new StatException();
                    return MasterApplication.getInstance()
                            .createService(context, APIStat.class)
                            .addUserStatsUTC(RequestBody.create(MediaType.parse("application/json"), array.toString()));
                });
    }

    /**
     * Sends the unsynced UTC days up to and including targetDate, today's partial count among them.
     * The result carries targetDate and the steps sent for it, which setAllListSynced_presync
     * records instead of marking that day synced.
     */
    public Single<PreSyncResult> addUserStatsUTC_preSync(Context context, int targetDate) {
        return Single.just(true)
                .flatMap(aBoolean -> {
                    JSONArray array = new JSONArray();
                    // Step stays 0 when targetDate has no unsynced row, so the result then reports
                    // 0 steps for that day.
                    int step = 0;
                    try (Realm realm = Realm.getDefaultInstance()) {
                        for (DBWalkDayUTC dbWalkDay : DBWalkDayUTC.getAllUnsyncedList_preSynced(realm, targetDate)) {
                            array.put(dbWalkDay.toJson());
                            // If several rows share targetDate, the last one iterated sets step.
                            if (dbWalkDay.getDate() == targetDate) step = dbWalkDay.getSteps();
                        }
                    }
                    if (array.length() == 0) throw new StatException();
                    // The lambda given to map can capture only effectively final locals, and step
                    // is reassigned in the loop, so its final value is copied here.
                    final int stepSent = step;
                    // A failed upload errors the Single and yields no PreSyncResult, so the date
                    // and step count reach the caller only together with a server reply.
                    return MasterApplication.getInstance()
                            .createService(context, APIStat.class)
                            .addUserStatsUTC(RequestBody.create(MediaType.parse("application/json"), array.toString()))
                            .map(result -> new PreSyncResult(result, targetDate, stepSent));
                });
    }

    /**
     * Holds the server reply together with the date and step count captured before the upload; the
     * constructor sets the fields and the getters read them.
     */
    public static class PreSyncResult {
        RNumber result;
        /**
         * The date field holds the targetDate that was passed in, in the same int form that
         * DBWalkDayUTC.getDate returns, and step is 0 when that day had no unsynced row.
         */
        int date, step;

        public PreSyncResult(RNumber result, int date, int step) {
            this.result = result;
            this.date = date;
            this.step = step;
        }

        public RNumber getResult() {
            return result;
        }

        public int getDate() {
            return date;
        }

        public int getStep() {
            return step;
        }
    }

}
