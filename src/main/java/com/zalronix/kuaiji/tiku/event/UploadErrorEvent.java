/*
 * Wraps a single int, sbjD, in a public field set by the constructor.
 */
package com.zalronix.kuaiji.tiku.event;

public class UploadErrorEvent {
    public int sbjD;

    public UploadErrorEvent(int sbjD) {
        this.sbjD = sbjD;
}}
