/*
 * Stand-in: Google Mobile Ads' OnInitializationCompleteListener (short name j4.c_2).
 */
package j4;

import initialization.AdInitStatus;

public interface c_2 {
    void onInitializationComplete(AdInitStatus adInitStatus);
}
