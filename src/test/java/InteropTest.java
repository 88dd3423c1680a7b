/*
 * Robolectric tests that build Main and check each interop result code against an Android side
 * effect. Gallery saves are checked through the media-scanner broadcast and the bytes of the
 * written file, and headphone checks through the music stream volume.
 */
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import com.ideaworks3d.marmalade.LoaderActivity;
import com.zentaro.cameracar.Main;
import java.nio.file.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class InteropTest {
  static final int ERROR = interop.S3E_RESULT_ERROR, SUCCESS = interop.S3E_RESULT_SUCCESS;
  /**
   * JUnit makes a new instance for each test, so every test gets a fresh Main; setup() runs
   * onCreate, which stores the activity in LoaderActivity.m_Activity.
   */
  Main main = Robolectric.buildActivity(Main.class).setup().get();
  interop s3e = new interop();

  @Test
  public void startsAsLoaderActivity() {
    assertSame(main, LoaderActivity.m_Activity);
  }

  @Test
  public void addsJpegToGallery() throws Exception {
    assertEquals(ERROR, s3e.interopAddToGallery(null, 0, "Car"));
    assertEquals(ERROR, s3e.interopAddToGallery(new byte[1], -1, "Car"));
    assertEquals(ERROR, s3e.interopAddToGallery(new byte[1], 1, null));
    // Rejected input must broadcast nothing, so the first intent read below belongs to the
    // successful save.
    assertTrue(shadowOf(main.getApplication()).getBroadcastIntents().isEmpty());

    byte[] jpeg = {1, 2, 3};
    assertEquals(SUCCESS, s3e.interopAddToGallery(jpeg, 3, "Car"));
    Intent scan = shadowOf(main.getApplication()).getBroadcastIntents().get(0);
    assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
    // The intent's URI path names the saved file, and reading it back shows all 3 bytes were
    // written unchanged.
    assertArrayEquals(jpeg, Files.readAllBytes(Paths.get(scan.getData().getPath())));
  }

  @Test
  public void raisesMusicForHeadphones() {
    AudioManager audio = main.getSystemService(AudioManager.class);
    int music = AudioManager.STREAM_MUSIC;
    audio.setStreamVolume(music, 1, 0);
    // With no wired headset the check fails and leaves the volume at 1.
    assertEquals(ERROR, s3e.interopCheckHeadphones());
    assertEquals(1, audio.getStreamVolume(music));

    audio.setWiredHeadsetOn(true);
    assertEquals(SUCCESS, s3e.interopCheckHeadphones());
    // Once a headset is reported, success comes with the stream raised to its maximum.
    assertEquals(audio.getStreamMaxVolume(music), audio.getStreamVolume(music));
  }
}
