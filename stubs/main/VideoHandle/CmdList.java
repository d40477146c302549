// Stand-in for EpMedia's VideoHandle.CmdList (not served here): the words of an ffmpeg command.
package VideoHandle;

import java.util.ArrayList;

public class CmdList extends ArrayList<String> {
    public CmdList append(String word) {
        add(word);
        return this;
    }

    @Override
    public String toString() {
        return String.join(" ", this);
    }
}
