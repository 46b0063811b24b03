// Stand-in for libGDX's Android backend (no OpenGL here): render() is never called.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;

public class AndroidApplication extends Activity {

	private InputProcessor processor;
	private ApplicationListener listener;

	public View initializeForView(ApplicationListener listener, boolean useGL30) {
		this.listener = listener;
		final View view = new View(this);
		Gdx.input = new MockInput() {
			@Override
			public void setInputProcessor(InputProcessor inputProcessor) {
				processor = inputProcessor;
			}
		};
		Gdx.graphics = new MockGraphics() {
			@Override
			public int getWidth() {
				return view.getWidth();
			}

			@Override
			public int getHeight() {
				return view.getHeight();
			}
		};
		Gdx.audio = new MockAudio();
		Gdx.files = new HeadlessFiles();
		// create() runs here at once and render() never runs, unlike libGDX, which calls both on
		// its rendering thread.
		listener.create();
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					processor.touchDown((int) event.getX(), (int) event.getY(), 0, 0);
				}
				return true;
			}
		});
		return view;
	}

	@Override
	protected void onPause() {
		super.onPause();
		listener.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		listener.resume();
	}
}
