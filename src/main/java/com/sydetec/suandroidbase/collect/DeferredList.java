/*
 * Holds items that callers may set to null while iterating, and removes those null slots only once
 * no iteration is open. Each cursor raises a shared depth counter when created and lowers it once
 * when it runs out. A cursor that passes a null slot flags the list for compaction, which runs
 * when the depth returns to zero. Each cursor visits only the indices present at its creation and
 * skips nulls.
 */
package com.sydetec.suandroidbase.collect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class DeferredList<E> implements Iterable<E>
{
	public interface CursorIterator<E> extends Iterator<E>
	{
	}

	public final List<E> items = new ArrayList<>();
	private int iterationDepth = 0;
	private int version = 0;
	/**
	 * Set by any cursor that meets a null slot; cleared when the last open cursor releases and
	 * compaction runs.
	 */
	private boolean needsCompaction = false;

	@Override
	public Iterator<E> iterator()
	{
		return new ListCursor();
	}

	// Drops null slots; only allowed while no iteration is running.
	private void compact()
	{
		assert iterationDepth == 0;
		// Walks backward so that removing a slot does not shift the indices still to be checked.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			if (items.get(i) == null)
			{
				items.remove(i);
			}
		}
	}

	private void beginIteration()
	{
		iterationDepth++;
	}

	private void endIteration()
	{
		--iterationDepth;
		assert iterationDepth >= 0;

		// With nested cursors, compaction waits for the outermost one, so no open cursor sees its
		// indices shift.
		if (iterationDepth > 0)
		{
			return;
		}

		if (!needsCompaction)
		{
			return;
		}

		needsCompaction = false;

		compact();
	}

	private int size()
	{
		return items.size();
	}

	private E itemAt(int i)
	{
		return items.get(i);
	}

	// Iterates over the non-null items present when the iteration started.
	private class ListCursor implements CursorIterator<E>
	{
		private int position = 0;
		private boolean released = false;
		private int end = 0;

		private ListCursor()
		{
			beginIteration();
			// Items appended after this point lie at or beyond end, so this cursor never visits
			// them.
			end = size();
		}

		@Override
		public boolean hasNext()
		{
			for (int i = position; i < end; i++)
			{
				E element = itemAt(i);
				if (element != null)
				{
					return true;
				}
				needsCompaction = true;
			}

			// Release happens only when a cursor runs out; a cursor abandoned early leaves the
			// depth raised and compaction waiting.
			release();
			return false;
		}

		@Override
		public E next()
		{
			E element = null;
			while (position < end)
			{
				element = itemAt(position);
				if (element != null)
				{
					break;
				}
				needsCompaction = true;
				position++;
			}
			if (position < end)
			{
				element = itemAt(position++);
			}
			else
			{
				release();
				throw new NoSuchElementException();
			}

			return element;
		}

		@Override
		public void remove()
		{
			throw new UnsupportedOperationException();
		}

		private void release()
		{
			if (released)
			{
				return;
			}

			released = true;
			endIteration();
		}
	}
}
