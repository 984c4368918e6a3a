/*
 * Public holder for one point: its timestamp, a double value and a text label kept in min_max, all
 * set by the constructor.
 */
package gala.mix.place.service.stepCountLowSpec.main.model;

public class Potential {
            public long ts; //time stamp
            public double val;
            public String min_max;

            public Potential(long ts, double val, String min_max) {
                this.ts = ts;
                this.val = val;
                this.min_max = min_max;
            }
        }
