/* Plain stand-in for the vendor analytics SDK's oaid observer (an Android SDK that can't be had here). */
package com.bytedance.applog;

public interface IOaidObserver {
    void onOaidLoaded(Oaid oaid);

    class Oaid {
        public final String id;

        public Oaid(String id) {
            this.id = id;
        }
    }
}
