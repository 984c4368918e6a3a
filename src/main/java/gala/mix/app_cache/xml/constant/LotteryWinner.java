/*
 * Holds a sync time and a list of winner IDs flattened into one string joined by spliter, so
 * ["a","b"] becomes "a@##@b". An empty list gives "", and the no-argument constructor leaves
 * winners null.
 */
package gala.mix.app_cache.xml.constant;

import java.util.ArrayList;

public class LotteryWinner {
    long syncTime;
    String winners;

    final String spliter = "@##@";
    public LotteryWinner(){ }
    public LotteryWinner(long syncTime,ArrayList<String> winnerIDs){
        this.syncTime = syncTime;
        StringBuilder builder = new StringBuilder();
        for(String id : winnerIDs){
            if(builder.length()>0)builder.append(spliter);
            builder.append(id);
        }
        this.winners = builder.toString();
    }

    public long getSyncTime() {
        return syncTime;
    }

    public String getWinners() {
        return winners;
    }

    public String getSpliter() {
        return spliter;
    }
}
