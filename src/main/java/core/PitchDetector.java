package core;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Listens to the microphone (44100 Hz, mono, 16 bit PCM) on a worker thread and reports the
 * fundamental frequency of every block of 4096 samples, estimated with the YIN method over
 * 50..1000 Hz. Quiet blocks (RMS below 200) and blocks without a clear period give no callback.
 * The listener is called on the worker thread.
 */
public class PitchDetector {
    public static final int SAMPLE_RATE = 44100;
    public static final int BLOCK_SIZE = 4096;
    public static final double SILENCE_RMS = 200;
    private static final double MIN_HZ = 50;
    private static final double MAX_HZ = 1000;
    private static final double YIN_THRESHOLD = 0.15;

    public interface Listener {
        void onPitch(double pitchHz);
    }

    private volatile Listener listener;
    private volatile boolean running;
    private Thread thread;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        if (thread != null) return;
        running = true;
        thread = new Thread(this::record, "PitchDetector");
        thread.start();
    }

    /** Ends the worker thread (waits for the block being read) and releases the recorder. */
    public void stop() {
        running = false;
        if (thread == null) return;
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        thread = null;
    }

    private void record() {
        int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, BLOCK_SIZE * 2));
        try {
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) return;
            recorder.startRecording();
            short[] block = new short[BLOCK_SIZE];
            while (running) {
                int filled = 0;
                while (running && filled < BLOCK_SIZE) {
                    int read = recorder.read(block, filled, BLOCK_SIZE - filled);
                    if (read < 0) return;
                    filled += read;
                }
                if (!running) break;
                double pitch = detect(block, BLOCK_SIZE, SAMPLE_RATE);
                Listener l = listener;
                if (pitch > 0 && l != null) {
                    l.onPitch(pitch);
                }
            }
            recorder.stop();
        } finally {
            recorder.release();
        }
    }

    /** The fundamental of the first {@code length} samples in Hz, or -1 for silence or no clear pitch. */
    public static double detect(short[] samples, int length, int sampleRate) {
        double sum = 0;
        for (int i = 0; i < length; i++) {
            sum += (double) samples[i] * samples[i];
        }
        if (Math.sqrt(sum / length) < SILENCE_RMS) return -1;

        int minLag = (int) (sampleRate / MAX_HZ);
        int maxLag = Math.min((int) (sampleRate / MIN_HZ), length / 2);
        int window = length - maxLag - 1;
        double[] d = new double[maxLag + 2];
        for (int lag = 1; lag <= maxLag + 1; lag++) {
            double s = 0;
            for (int j = 0; j < window; j++) {
                double diff = samples[j] - samples[j + lag];
                s += diff * diff;
            }
            d[lag] = s;
        }
        // cumulative mean normalised difference
        double[] cmnd = new double[d.length];
        cmnd[0] = 1;
        double total = 0;
        for (int lag = 1; lag < d.length; lag++) {
            total += d[lag];
            cmnd[lag] = total == 0 ? 1 : d[lag] * lag / total;
        }

        int best = -1;
        for (int lag = minLag; lag <= maxLag; lag++) {
            if (cmnd[lag] < YIN_THRESHOLD) {
                while (lag + 1 <= maxLag && cmnd[lag + 1] < cmnd[lag]) {
                    lag++;
                }
                best = lag;
                break;
            }
        }
        if (best < 0) return -1;

        double shift = 0;
        if (best > 1 && best + 1 < cmnd.length) {
            double a = cmnd[best - 1];
            double b = cmnd[best];
            double c = cmnd[best + 1];
            double denom = a - 2 * b + c;
            if (denom != 0) {
                shift = 0.5 * (a - c) / denom;
            }
        }
        return sampleRate / (best + shift);
    }
}
