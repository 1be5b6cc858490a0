/*
 * Holds one TextToSpeech engine behind a lazily created instance. It queues speech requests until
 * the engine's init callback reports success, then speaks them in order.
 */
package com.jallalin.driver.utils;

import android.speech.tts.TextToSpeech;

import com.jallalin.driver.base.BaseApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Speaks the duty and order prompts with Android's TextToSpeech. Text asked for before the
 * engine reports ready is spoken, in order, once it does.
 */
public class TTSXFUtil {
    private static TTSXFUtil instance;
    private TextToSpeech tts;
    private final List<String> pending = new ArrayList<>();
    private boolean ready;

    private TTSXFUtil() {
        tts = new TextToSpeech(BaseApp.getContext(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                tts.setLanguage(Locale.CHINA);
                ready = true;
                for (String text : pending) {
                    // ready is already true here, so each queued text goes straight to the engine
                    // instead of back into pending.
                    speak(text);
                }
                pending.clear();
            }
        });
    }

    public static synchronized TTSXFUtil getInstance() {
        if (instance == null) {
            instance = new TTSXFUtil();
        }
        return instance;
    }

    public void speak(String text) {
        if (ready) {
            // QUEUE_ADD plays after anything already speaking, and the text doubles as the
            // utterance id.
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, text);
        } else {
            pending.add(text);
        }
    }

    public void release() {
        // Clearing instance lets the next getInstance create a fresh engine.
        tts.shutdown();
        instance = null;
    }
}
