package com.syrovio.common_library.bean;

/**
 * A recorded voice clip: its length in seconds and the file it was saved to.
 */
public class RecorderBean {

    /**
     * Seconds as a float, so a clip shorter than one second keeps its fraction.
     */
    private float time;
    private String filePath;

    public RecorderBean(float time, String filePath) {
        this.time = time;
        this.filePath = filePath;
    }

    public float getTime() {
        return time;
    }

    public String getFilePath() {
        return filePath;
    }
}
