/*
 * Turns a list of integer positions into one string of marks for react:mapTRB. invoke builds and
 * decorates the node, then walks the found list from head to tail. Each element is formatted as a
 * percent sign followed by the number, zero-padded to at least two digits. The pieces are joined
 * with no separator into a StringCatter, and failures are rethrown as a TraceException.
 */
package react;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

/** Function react:mapTRB: the ring-closure marks of the ring bonds at the given positions of all: %nn, the position in two digits. */
public final class PmapTRB extends FunctionNode {
	public static final int i_found = 0;
	public static final int i_all = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_found;
	private Object child_all;
	public PmapTRB(final Object c_found, final Object c_all) {
		this.child_found = c_found;
		this.child_all = c_all;
	}
	/**
	 * Both getters store Util.demand's result back into their field and cast it to ConsCell.
	 */
	public final ConsCell getChild_found() { return (ConsCell) (child_found = Util.demand(child_found)); }
	public final ConsCell getChild_all() { return (ConsCell) (child_all = Util.demand(child_all)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_found();
		case 1: return getChild_all();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_found;
		case 1: return child_all;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:mapTRB"; }
	public static StringCatter invoke(final Object c_found, final Object c_all) {
		try {
			final DecoratedNode context = new PmapTRB(c_found, c_all).decorate();
			final StringBuilder marks = new StringBuilder();
			// The loop stops at the list's nil cell, so an empty found list yields an empty
			// StringCatter.
			for (ConsCell l = (ConsCell) context.childAsIs(i_found); !l.nil(); l = l.tail()) {
				// In the format, %% emits a literal percent sign and %02d pads with zeros to width
				// two. So 7 gives %07, 12 gives %12, and 123 stays %123 unpadded; found = [3, 12]
				// builds %03%12. A head that is not an Integer throws ClassCastException, which is
				// caught below.
				marks.append(String.format("%%%02d", (Integer) l.head()));
			}
			return new StringCatter(marks.toString());
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function react:mapTRB", t);
		}
	}
	/**
	 * The shared factory passes c[0] and c[1] to invoke.
	 */
	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		public final StringCatter invoke(final Object[] c, final Object[] a) {
			return PmapTRB.invoke(c[0], c[1]);
		}
	}
}
