/*
 * Turns accelerometer CSV lines into step counts. Each line's x, y and z become a vector
 * magnitude, which is low-pass filtered and passed with its timestamp to the adaptive jerk-pace
 * detector. The filter and detector belong to the instance and keep state across calls, so one
 * instance must get one stream in time order. The overloads that take only a time feed
 * already-detected step events to the detector's integer path. A private loader reads a whole file
 * of such lines into a StepFile.
 */
package gala.mix.place.service.stepCountLowSpec.main;

import android.content.Context;
import android.text.TextUtils;

import gala.mix.place.constant.AppBuildType;
import gala.mix.place.service.stepCountLowSpec.main.algorithm.AdaptiveJerkPaceBuffer;
import gala.mix.place.service.stepCountLowSpec.main.model.StepFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class StepCalculator {

    enum CalType {
        pat, ajpb
    }

    final static CalType calType = CalType.ajpb;
    AdaptiveJerkPaceBuffer ajpb;
    LowPass lp;


    public StepCalculator(Context context) {
        this.ajpb = new AdaptiveJerkPaceBuffer(context);
        this.lp = new LowPass();

    }


    /**
     * With disableLimit set, the detector skips its rate and start-up gating and reports every
     * step that passes its peak checks.
     */
    public StepCalculator(Context context, boolean disableLimit) {
        this.ajpb = new AdaptiveJerkPaceBuffer(context, disableLimit);
        this.lp = new LowPass();
    }

    /**
     * Needs at least five comma-separated fields: field 0 is ignored, field 1 is the timestamp and
     * fields 2 to 4 are x, y and z. A shorter line returns 0, and a non-numeric field throws
     * NumberFormatException. E.g. x=3, y=4, z=0 gives magnitude 5 before filtering.
     */
    public int getStepRealTime(String str)
    {
        String[] data = str.split(",");
        if(data.length>4 ) {
            long timestamp =  Long.valueOf(data[1]);
            float floatx = Float.valueOf( data[2]);
            float floaty =  Float.valueOf(data[3]);
            float floatz =  Float.valueOf(data[4]);
            double bp = Math.sqrt(Math.pow(floatx,2)+Math.pow(floaty,2)+Math.pow(floatz,2));
            double lp = this.lp.butter_lowpass_filter(bp);
            return ajpb.adaptive_jerk_pace_buffer(lp,timestamp);
        }
        return 0;
    }

    public int getStepRealTime(long arrivedTime) {
        return getStepRealTime(1,arrivedTime);
    }

    public int getStepRealTime(int step,long arrivedTime)
    {
        return ajpb.adaptive_jerk_pace_buffer(step,arrivedTime);
    }

    /**
     * Read errors are swallowed and printed only outside official builds, which leaves an empty or
     * partial StepFile. Magnitudes stored here are not filtered.
     */
    private static StepFile pull_data(String filePath) {
        File fl = new File(filePath);
        String s = "";
        StringBuilder total = new StringBuilder();
        try {

            BufferedReader r = new BufferedReader(new FileReader(fl));
            while ((s = r.readLine()) != null) {
                total.append(s);
                total.append('\n');
            }
            r.close();
        }
        catch(Exception e) {
            if(!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        }

        StepFile file = new StepFile();
        if(!TextUtils.isEmpty(total)) {
            String[] sss = total.toString().split("\n");
            float floatx=0.0f, floaty=0.0f, floatz=0.0f;
            for (String sy : sss) {
                String[] data = sy.split(",");
                if(data.length>4) {
                    long timestamp =  Long.valueOf(data[1]);
                    floatx = Float.valueOf( data[2]);
                    floaty =  Float.valueOf(data[3]);
                    floatz =  Float.valueOf(data[4]);
                    double bp = Math.sqrt(Math.pow(floatx,2)+Math.pow(floaty,2)+Math.pow(floatz,2));

                    file.add( floatx,
                            floaty,
                            floatz,
                            bp,
                            timestamp);
                }

            }
        }
        return file;
    }
}
