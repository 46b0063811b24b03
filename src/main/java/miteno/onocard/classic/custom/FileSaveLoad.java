/*
 * Writes one object with Java serialization to a private app file, replacing any file of that
 * name, and reads it back; try-with-resources closes the stream, and every error goes to the
 * caller.
 */
package miteno.onocard.classic.custom;

import android.content.Context;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileSaveLoad {

	public static void save(Object object, String fileName, Context context) throws Exception {
		try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
			out.writeObject(object);
		}
	}

	public static Object load(String fileName, Context context) throws Exception {
		try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(fileName))) {
			return in.readObject();
		}
	}
}
