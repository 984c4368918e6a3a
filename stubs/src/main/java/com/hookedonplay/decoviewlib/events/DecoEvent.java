// Stand-in for DecoView's DecoEvent (com.hookedonplay.decoviewlib isn't served here): move series `index` to
// `position` over `duration` ms.
package com.hookedonplay.decoviewlib.events;

public class DecoEvent {
    public final float position;
    public int index;
    public long duration;

    private DecoEvent(float position) {
        this.position = position;
    }

    public static class Builder {
        private final DecoEvent event;

        public Builder(float position) {
            event = new DecoEvent(position);
        }

        public Builder setIndex(int index) {
            event.index = index;
            return this;
        }

        public Builder setDuration(long duration) {
            event.duration = duration;
            return this;
        }

        public DecoEvent build() {
            return event;
        }
    }
}
