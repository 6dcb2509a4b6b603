package com.quatevex.yishopseller.ResponseModel.FaceDetect;

import android.graphics.PointF;

/**
 * One face found in a preview frame: an id that follows the face across frames, the point between
 * the eyes, the eye distance, the detector's confidence and pose, and when it was seen.
 */
public class FaceResult {
    private int id;
    private final PointF midEye = new PointF();
    private float eyesDistance;
    private float confidence;
    private float pose;
    private long time;

    public FaceResult() {
        clear();
    }

    public void setFace(int id, PointF midEye, float eyesDistance, float confidence, float pose, long time) {
        this.id = id;
        this.midEye.set(midEye.x, midEye.y);
        this.eyesDistance = eyesDistance;
        this.confidence = confidence;
        this.pose = pose;
        this.time = time;
    }

    /**
     * No face: everything 0, so a cleared result never matches a face of the next frame.
     */
    public void clear() {
        setFace(0, new PointF(0, 0), 0.0f, 0.0f, 0.0f, 0L);
    }

    public int getId() {
        return id;
    }

    public PointF getMidEye() {
        return midEye;
    }

    public void getMidPoint(PointF pt) {
        pt.set(midEye.x, midEye.y);
    }

    public float eyesDistance() {
        return eyesDistance;
    }

    public float getConfidence() {
        return confidence;
    }

    public float getPose() {
        return pose;
    }

    public long getTime() {
        return time;
    }
}
