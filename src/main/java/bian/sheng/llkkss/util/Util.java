package bian.sheng.llkkss.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The choices of the voice-change screen.
 */
public class Util {

    /**
     * Effect names. Position 0 is the voice as it is; VoiceChangeActivity makes positions 1..7
     * with AiSound types 4, 2, 1, 6, 5, 7, 3 (faster and higher, lower, higher, chorus, long
     * echoes, tremolo, much lower with an echo).
     */
    public static List<String> getyx() {
        return new ArrayList<>(Arrays.asList("原声", "快放", "大叔", "萝莉", "合唱", "回声", "颤音", "惊悚"));
    }

    /** Background names, the first being none; position p plays getbgstr().get(p - 1). */
    public static List<String> getbg() {
        return new ArrayList<>(Arrays.asList("无", "和弦", "鼓点", "铃声"));
    }

    /** The background sounds in assets/material. */
    public static List<String> getbgstr() {
        return new ArrayList<>(Arrays.asList("chord.mp3", "drum.mp3", "bell.mp3"));
    }
}
