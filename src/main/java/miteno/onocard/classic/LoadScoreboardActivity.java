/*
 * Lists the files in the app's private files directory as saved scoreboards. Tapping a file offers
 * load or delete. Load reads a SaveFile through FileSaveLoad and passes its fields as extras to
 * the scoreboard screen in start mode 2. Delete removes the file and scans again. When the
 * directory is empty, loadFiles stores a placeholder File named UNDEFINED, and both the click
 * handler and the adapter check for it by its path string.
 */
package miteno.onocard.classic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.johnpersano.supertoasts.SuperToast;

import java.io.File;
import java.util.ArrayList;

import miteno.onocard.classic.custom.FileSaveLoad;
import miteno.onocard.classic.custom.MyAlertDialog;
import miteno.onocard.classic.custom.MyProgressDialog;
import miteno.onocard.classic.scoreboard.SaveFile;
import miteno.onocard.classic.utils.Utils;

public class LoadScoreboardActivity extends Activity {

	/**
	 * Path of the placeholder entry that stands for "no saved games".
	 */
	private final String UNDEFINED = "undefined";
	private ListView listView;
	/**
	 * Replaced as a whole by each loadFiles result, and read by the adapter and click handler by
	 * position.
	 */
	private ArrayList<File> loadedFiles = new ArrayList<File>();
	private LoadGameAdapter adapter;
	private MyProgressDialog progressDialog;
	private LayoutInflater inflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.load_main);
		listView = findViewById(R.id.loadGameListView);
		adapter = new LoadGameAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// The placeholder row shows a toast instead of the load/delete dialog.
				if (loadedFiles.get(position).toString().equals(UNDEFINED)) {
					SuperToast.createDarkSuperToast(getApplicationContext(), getResources().getString(R.string.load_screen_save_game_first), 2000, android.R.style.Animation_Translucent,
					                                Utils.CUSTOM_FONT, SuperToast.BACKGROUND_UNO, 18)
							.show();
				} else {
					final MyAlertDialog loadDeleteAlertDialog = new MyAlertDialog(LoadScoreboardActivity.this);
					loadDeleteAlertDialog.setTitleOfAlertDialog(R.string.load_screen_choose_action);
					loadDeleteAlertDialog.setNegativeButton(R.string.load_screen_load, new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Keeps only the last "/" segment, the bare file name that
							// FileSaveLoad.load and deleteSavedFile resolve inside the files
							// directory.
							String[] tempArray = loadedFiles.get(position).toString().split("/");
							String fileName = tempArray[tempArray.length - 1];
							SaveFile savedFile;
							try {
								// Any failure in loading or in the cast to SaveFile lands in the
								// catch and shows an error toast, and the dialog is closed either
								// way.
								savedFile = (SaveFile) FileSaveLoad.load(fileName, getApplicationContext());
								Log.d("savedFile", savedFile.toString());
								Intent intent = new Intent("miteno.onocard.classic.SCOREBOARD");
								// START MODE 2 tells the scoreboard screen to restore the state
								// from the extras below.
								intent.putExtra("START MODE", 2);
								intent.putExtra("NUMBER OF PLAYERS", savedFile.getNumberOfPlayers());
								intent.putExtra("NUMBER OF ACTIVE PLAYERS", savedFile.getNumberOfActivePlayers());
								intent.putExtra("PLAYING UP TO", savedFile.getPlayingUpToValue());
								intent.putStringArrayListExtra("PLAYER NAMES", savedFile.getPlayerNames());
								intent.putExtra("LIST OF PLAYERS", savedFile.getListOfPlayers());
								intent.putExtra("LIST OF ROUNDS", savedFile.getListOfRounds());
								intent.putExtra("INDEX DEALING CARDS", savedFile.getIndexDealingCards());
								intent.putExtra("DEALING_CARD_INDEXES", savedFile.getDealingCardIndexes());
								intent.putExtra("GAME ELAPSED TIME", savedFile.getGameElapsedTime());
								intent.putExtra("ROUND ELAPSED TIME", savedFile.getRoundElapsedTime());
								intent.putExtra("ROUND NUMBER", savedFile.getRoundNumber());
								intent.putExtra("OUT PLAYERS", savedFile.getOutPlayers());
								startActivity(intent);
								// This screen is finished after the scoreboard starts, so back
								// does not return to the list.
								finish();
							} catch (Exception e) {
								e.printStackTrace();
								SuperToast
										.createDarkSuperToast(getApplicationContext(), getResources().getString(R.string.load_screen_load_error), 2000,
										                      android.R.style.Animation_Translucent, Utils.CUSTOM_FONT,
										                      SuperToast.BACKGROUND_UNO, 18)
										.show();
							}
							loadDeleteAlertDialog.cancel();
						}
					});
					loadDeleteAlertDialog.setPositiveButton(R.string.load_screen_delete, new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							String[] tempArray = loadedFiles.get(position).toString().split("/");
							String fileName = tempArray[tempArray.length - 1];
							// The toast and the new scan happen only when File.delete reports
							// success; otherwise the dialog just closes.
							if (deleteSavedFile(fileName)) {
								SuperToast
										.createDarkSuperToast(getApplicationContext(), getResources().getString(R.string.load_screen_file_deleted), 2000,
										                      android.R.style.Animation_Translucent, Utils.CUSTOM_FONT,
										                      SuperToast.BACKGROUND_UNO, 18)
										.show();
								loadFiles();
							}
							loadDeleteAlertDialog.cancel();
						}
					});
					loadDeleteAlertDialog.show();
				}
			}
		});

		// Not cancelable, so the user cannot dismiss it before the scan's handler closes it.
		progressDialog = new MyProgressDialog(this, getString(R.string.load_screen_please_wait));
		progressDialog.setCancelable(false);

		// Used by the adapter's getView to inflate the rows.
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loadFiles();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Utils.overrideFonts(this, findViewById(android.R.id.content));
	}

	/**
	 * Fills a new list on a worker thread. The Handler is created here, so it posts to this
	 * thread's looper, and the list swap, adapter refresh and dialog cancel happen there.
	 */
	private void loadFiles() {
		final ArrayList<File> found = new ArrayList<File>();
		File dir = getApplicationContext().getFilesDir();
		// File.listFiles can return null, for example on an I/O error; the worker thread checks
		// for this.
		final File[] subFiles = dir.listFiles();
		// Shown before the thread starts and cancelled only in handleMessage, once the list is
		// ready.
		progressDialog.show();
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				loadedFiles = found;
				// 666 means no saved files were found
				if (msg.what == 666) {
					loadedFiles.add(new File(UNDEFINED));
				}
				adapter.notifyDataSetChanged();
				progressDialog.cancel();
				super.handleMessage(msg);
			}
		};

		Thread loadFilesThread = new Thread(new Runnable() {

			@Override
			public void run() {
				Looper.prepare();
				if (subFiles != null) {
					for (File file : subFiles) {
						found.add(file);
					}
				}
				if (found.size() == 0) {
					// Code 666 asks the handler to add the placeholder entry; any other code, such
					// as 999, just swaps in the list.
					handler.sendEmptyMessage(666);
				} else {
					handler.sendEmptyMessage(999);
				}
			}
		});
		loadFilesThread.start();
	}

	/**
	 * Returns false if the file could not be deleted, for example when it does not exist.
	 */
	private boolean deleteSavedFile(String filename) {
		File dir = getFilesDir();
		File file = new File(dir, filename);
		return file.delete();
	}

	/**
	 * Feeds rows from loadedFiles; getView indexes that list directly, and getItem and getItemId
	 * are not used for it.
	 */
	private class LoadGameAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return loadedFiles.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new row is inflated for every position, and convertView is not reused.
			LinearLayout item = (LinearLayout) inflater.inflate(R.layout.load_item, null);
			TextView itemName = item.findViewById(R.id.loadGameName);
			String filePath = loadedFiles.get(position).toString();
			if (filePath.equals(UNDEFINED)) {
				itemName.setText(R.string.load_screen_no_saved_games);
			} else {
				String[] tempArray = filePath.split("/");
				// Names of at least four "_"-separated parts before ".bin": "a_b_c_d.bin" shows
				// "a.b.c. - d". Other names show as they are.
				String[] temp = (tempArray[tempArray.length - 1]).replace(".bin", "").split("_");
				itemName.setText(temp.length < 4 ? tempArray[tempArray.length - 1] : temp[0] + "." + temp[1] + "." + temp[2] + ". - " + temp[3]);
			}
			// Fonts are set on each row here, because rows are inflated after onResume has set
			// fonts on the content view.
			Utils.overrideFonts(getApplicationContext(), item);
			return item;
		}
	}
}
