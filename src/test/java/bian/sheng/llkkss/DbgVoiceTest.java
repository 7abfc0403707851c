package bian.sheng.llkkss;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import io.microshow.aisound.AiSound;

@RunWith(RobolectricTestRunner.class)
public class DbgVoiceTest {
    @Test
    public void t() throws Exception {
        File rec = new File(App.getContext().getCacheTempPath(), "rec.wav");
        byte[] pcm = new byte[16000 * 2 * 3];
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm),
                new AudioFormat(16000, 16, 1, true, false), pcm.length / 2), AudioFileFormat.Type.WAVE, rec);
        AiSound.init(App.getContext());
        long t0 = System.currentTimeMillis();
        AiSound.saveSoundAsync(rec.getPath(), App.getContext().getCachePath() + "/x.mp3", 4, new AiSound.IAiSoundListener() {
            public void onFinish(String a, String b, int id) { System.out.println("DBG finish " + b + " " + new File(b).length()); }
            public void onError(String m) { System.out.println("DBG error " + m); }
        });
        Thread.sleep(8000);
        System.out.println("DBG done waiting");
    }
}
