// Stand-in for EpMedia's VideoHandle.EpEditor (not served here): runs the ffmpeg command line with
// the machine's ffmpeg instead of the library's bundled one.
package VideoHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EpEditor {
    /**
     * Runs "ffmpeg" with the words of cmd (separated by spaces) and waits for it; the listener
     * hears success when ffmpeg exits with 0. duration (ms) would scale progress; the run reports
     * only its end.
     */
    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(cmd.trim().split("\\s+")));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (process.waitFor() == 0) {
                listener.onProgress(1f);
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        } catch (Exception e) {
            listener.onFailure();
        }
    }
}
