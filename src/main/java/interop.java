import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;

import com.ideaworks3d.marmalade.LoaderActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

class interop {
  // This file implements external (Java) functions that are interfaced to
  // the Marmalade S3E "interop" extension.

  public static final int S3E_RESULT_ERROR = 1;
  public static final int S3E_RESULT_SUCCESS = 0;

  /**
   * Writes the bytes to DCIM/<album>/<timestamp>.jpg, then asks the media scanner to index the
   * file. Null input or a negative length returns S3E_RESULT_ERROR before anything is written.
   */
  public int interopAddToGallery(byte[] jpeg, int jpeg_length, String album) {
    if (jpeg == null || jpeg_length < 0 || album == null) return S3E_RESULT_ERROR;

    // Append time onto image name.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyy-MM-dd-HHmms");
    String filenameString = String.format("%s/%s/%s.jpg",
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
        album,
        simpleDateFormat.format(new Date()));
    File imageFile = new File(filenameString);

    try {
      // Try and create the parent dir.
      imageFile.getParentFile().mkdir();

      try (FileOutputStream fos = new FileOutputStream(imageFile)) {
        fos.write(jpeg);
      }
    } catch (IOException error) {
      error.printStackTrace();
      return S3E_RESULT_ERROR;
    }

    // Trigger a scan of the file to update gallery.
    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile));
    // Sent only after the stream is closed, so the scanner reads the complete file.
    LoaderActivity.m_Activity.sendBroadcast(intent);

    return S3E_RESULT_SUCCESS;
  }

  public int interopCheckHeadphones() {
    AudioManager audioManager = (AudioManager)LoaderActivity.m_Activity.getSystemService(Context.AUDIO_SERVICE);
    // Without a wired headset, the volume is left unchanged.
    if (!audioManager.isWiredHeadsetOn()) {
        return S3E_RESULT_ERROR;
    }

    // With headphones plugged in, raise the music stream to its maximum volume.
    int volume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < volume)
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);

    return S3E_RESULT_SUCCESS;
  }
}
