/*
 * Holds one three-axis sample with its timestamp and duration; the fields are package-private and
 * are set only by the constructor.
 */
package gala.mix.place.service.stepCountLowSpec.main.model;

public class ForceFile {
        long duration;
        long timestamp;
        float x,y,z;

        public ForceFile(long duration, long timestamp, float x, float y, float z) {
            this.duration = duration;
            this.timestamp = timestamp;
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }
