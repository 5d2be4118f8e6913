package com.easy.apps.collection.find_my_lost_phone.Services;

import android.media.AudioRecord;

import org.robolectric.shadows.ShadowAudioRecord;

import java.util.Random;

/**
 * Microphone for tests: AudioRecord reads hand out the given 44.1 kHz samples, then silence, pacing
 * the reads like a real microphone once the samples are used up.
 */
public final class FedMicrophone implements ShadowAudioRecord.AudioRecordSource {
    public final short[] samples;
    public volatile int position = 0;
    public volatile int readsAfterEnd = 0;
    public volatile AudioRecord record;

    public FedMicrophone(short[] samples) {
        this.samples = samples;
    }

    /** Half a second of quiet room noise, a clap dying away within tens of ms, then quiet. */
    public static short[] clap() {
        Random random = new Random(1);
        short[] s = new short[44100];
        for (int i = 0; i < s.length; i++) {
            double amplitude = 60;
            if (i >= 22050) {
                amplitude += 20000 * Math.exp(-(i - 22050) / 353.0);
            }
            s[i] = (short) (amplitude * (2 * random.nextDouble() - 1));
        }
        return s;
    }

    /** Feeds the samples to the next AudioRecord made. */
    public static FedMicrophone install(short[] samples) {
        FedMicrophone mic = new FedMicrophone(samples);
        ShadowAudioRecord.setSourceProvider(record -> {
            mic.record = record;
            return mic;
        });
        return mic;
    }

    @Override
    public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
        if (this.position >= this.samples.length) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            this.readsAfterEnd++;
        }
        for (int i = 0; i < size; i++) {
            buffer[offset + i] = this.position < this.samples.length ? this.samples[this.position++] : 0;
        }
        return size;
    }

    /** Waits until the listener has taken in every sample and read on (so it has judged them all). */
    public void awaitHeard() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (this.readsAfterEnd < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
        }
    }
}
