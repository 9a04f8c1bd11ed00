/*
 * Provides one process-wide text-to-speech player on the platform TextToSpeech engine. getInstance
 * lazily creates the engine with the application context. When the engine finishes initializing,
 * configure sets pitch, rate and locale and records whether speech is supported. speak queues text
 * after anything already playing. release shuts the engine down and clears the singleton, so the
 * next getInstance builds a new one.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.Locale;

/**
 * @Description 文字语音播报
 */
public class TextSpeaker {

  public static TextSpeaker instance;
  public TextToSpeech tts;
  public Context context;
  /**
   * Starts true, so speak calls made before initialization completes go straight to the engine;
   * configure can only clear it.
   */
  public boolean supported = true;

  public TextSpeaker(Context context) {
    // The application context keeps the static instance from holding on to the caller's activity.
    this.context = context.getApplicationContext();
    tts = new TextToSpeech(this.context, new TextToSpeech.OnInitListener() {
      @Override
      public void onInit(int status) {
        onInitCompleted(TextSpeaker.this, status);
      }
    });
  }

  public static TextSpeaker getInstance(Context context) {
    if (instance == null) {
      synchronized (TextSpeaker.class) {
        if (instance == null) {
          instance = new TextSpeaker(context);
        }
      }
    }
    return instance;
  }

  public void release() {
    stop();
    if (tts != null) {
      tts.shutdown();
    }
    synchronized (TextSpeaker.class) {
      // Clears the static reference only if it still points to this object, so releasing an older
      // instance leaves a newer one in place.
      if (instance == this) {
        instance = null;
      }
    }
  }


  /**
   * A failed init status skips all setup, leaving supported true and the engine unconfigured.
   */
  public final void configure(int status) {
    if (status == TextToSpeech.SUCCESS) {
      // 先设置英文, 以其结果判断是否支持
      int result = tts.setLanguage(Locale.ENGLISH);
      //语调语速
      tts.setPitch(1.0f);
      tts.setSpeechRate(1.1f);
      // 播放阿拉伯语
      Locale locale = new Locale("ar", "SA");
      // Speech then uses the Arabic (Saudi Arabia) locale, and this call's result is not checked.
      tts.setLanguage(locale);

      // Only the result of the earlier English setLanguage decides supported.
      if (result == TextToSpeech.LANG_MISSING_DATA
          || result == TextToSpeech.LANG_NOT_SUPPORTED) {
        supported = false;
      }

    }
  }

  public void stop() {
    if (tts != null) {
      tts.stop();
    }
  }

  public void speak(String content) {
    if (!supported) {
      Toast.makeText(context, "暂不支持", Toast.LENGTH_SHORT).show();
      return;
    }
    if (tts != null) {
      // QUEUE_ADD appends to what is already queued instead of interrupting the current speech.
      tts.speak(content, TextToSpeech.QUEUE_ADD, null, null);
    }
  }

  public static void onInitCompleted(TextSpeaker speaker, int status) {
    speaker.configure(status);
  }
}
