/*
 * Ranking response that bundles the ranking types, the ranking rows, the current user's entries,
 * the update time and date strings, and a message for when there is no ranking data. Every field
 * is a list or string with a getter and no setter.
 */
package gala.mix.app_cache.realm.netModel;

import java.util.ArrayList;

public class DRankingSets {
    ArrayList<DRankingType> rankingTypes;
    ArrayList<DRanking> rankings;
    ArrayList<DRankingsForCurrentUser> rankingsForCurrentUser;
    String rankingUpdateTime;
    String date;
    String messageForNoRankingData;

    public ArrayList<DRankingType> getRankingTypes() {
        return rankingTypes;
    }

    public ArrayList<DRanking> getRankings() {
        return rankings;
    }

    public ArrayList<DRankingsForCurrentUser> getRankingsForCurrentUser() {
        return rankingsForCurrentUser;
    }

    public String getRankingUpdateTime() {
        return rankingUpdateTime;
    }

    public String getDate() {
        return date;
    }

    public String getMessageForNoRankingData() {
        return messageForNoRankingData;
    }
}
