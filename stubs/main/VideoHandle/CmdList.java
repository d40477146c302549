// Stand-in for EpMedia's VideoHandle.CmdList (not served here): the words of an ffmpeg command. Its
// text puts each word in double quotes, so EpEditor runs a word with spaces whole.
package VideoHandle;

import java.util.ArrayList;

public class CmdList extends ArrayList<String> {
    public CmdList append(String word) {
        add(word);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder line = new StringBuilder();
        for (String word : this) {
            if (line.length() > 0) line.append(' ');
            line.append('"').append(word.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return line.toString();
    }
}
