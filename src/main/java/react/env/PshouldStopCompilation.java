/*
 * Decides whether compilation must stop. It walks the message list iteratively and returns true at
 * the first Perr, without looking further. It returns false for an empty list or one holding only
 * other messages, such as Pwrn.
 */
package react.env;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.Util;
import common.exceptions.TraceException;

/** Function react:env:shouldStopCompilation: whether any message is an error. */
public final class PshouldStopCompilation extends FunctionNode {
	public static final int i_msgs = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row for the single list child, left null because no inherited attributes are supplied.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_msgs;
	public PshouldStopCompilation(final Object c_msgs) {
		this.child_msgs = c_msgs;
	}
	/**
	 * The demanded list replaces the thunk in the field.
	 */
	public final ConsCell getChild_msgs() { return (ConsCell) (child_msgs = Util.demand(child_msgs)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_msgs();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_msgs;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:env:shouldStopCompilation"; }
	public static Boolean invoke(final Object c_msgs) {
		try {
			// Decorating gives access to the list child through childAsIs.
			final DecoratedNode context = new PshouldStopCompilation(c_msgs).decorate();
			for (ConsCell l = (ConsCell) context.childAsIs(i_msgs); !l.nil(); l = l.tail()) {
				// The test is on the concrete class, so a warning never counts, however many there
				// are.
				if (l.head() instanceof Perr) {
					// The first error settles the answer; no later cell is examined.
					return true;
				}
			}
			// Reached for an empty list or when no element is a Perr.
			return false;
		} catch (final Throwable t) {
			// Any failure, such as a non-list child, is wrapped with the function's name.
			throw new TraceException("Error while evaluating function react:env:shouldStopCompilation", t);
		}
	}
	public static final NodeFactory<Boolean> factory = new Factory();
	public static final class Factory extends NodeFactory<Boolean> {
		public final Boolean invoke(final Object[] c, final Object[] a) {
			// The message list is c[0]; annotations are ignored.
			return PshouldStopCompilation.invoke(c[0]);
		}
	}
}
