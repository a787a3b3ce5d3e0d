/*
 * Writes byte ranges to whatever OutputStream is placed in stream, either once only or while
 * keeping a running count.
 */
package app.core;

import java.io.IOException;
import java.io.OutputStream;

import app.network.task.errors.WriteException;

public final class ByteCountingWriter {
	public int bytesWritten = 0;
	public boolean headerWrittten = false;
	/**
	 * Must hold an OutputStream before either write method runs; it is cast on every call.
	 */
	public Object stream;
	
	public final void writeOnce(final int len, final byte[] buf) throws WriteException {
		if (!headerWrittten) {
			try {
				final OutputStream baos = (OutputStream) stream;
				baos.write(buf, 0, len);
				// The flag is set only after the write succeeds, so a failed first write leaves it
				// unset and the next call tries again; bytes written here are not counted.
				headerWrittten = true;
			} catch (final IOException e) {
				throw  new WriteException(e);
			}
		}
	}
	
	public final void writeCounted(final int len, final byte[] buf) throws  WriteException {
		try {
			final OutputStream baos = (OutputStream) stream;
			baos.write(buf, 0, len);
			// The count grows only after a successful write, and an IOException is rethrown as
			// WriteException.
			bytesWritten += len;
		} catch (final IOException e) {
			throw  new WriteException(e);
		}
	}
}
