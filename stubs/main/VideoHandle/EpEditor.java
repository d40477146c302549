// Stand-in for EpMedia's VideoHandle.EpEditor (not served here): runs the ffmpeg command line with
// the machine's ffmpeg instead of the library's bundled one.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpEditor {
    /**
     * Runs "ffmpeg" with the words of cmd (separated by spaces; a part in double quotes, as CmdList
     * writes it, is one word, a backslash in it keeping the next character) and waits; the listener
     * hears success when ffmpeg exits with 0. duration (ms) would scale progress; the run reports
     * only its end.
     */
    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        StringBuilder word = null;
        boolean quoted = false;
        for (int i = 0; i < cmd.length(); i++) {
            char c = cmd.charAt(i);
            if (quoted && c == '\\' && i + 1 < cmd.length()) {
                word.append(cmd.charAt(++i));
            } else if (c == '"') {
                quoted = !quoted;
                if (word == null) word = new StringBuilder();
            } else if (!quoted && Character.isWhitespace(c)) {
                if (word != null) command.add(word.toString());
                word = null;
            } else {
                if (word == null) word = new StringBuilder();
                word.append(c);
            }
        }
        if (word != null) command.add(word.toString());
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
