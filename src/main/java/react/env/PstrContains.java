/*
 * Tests whether a string occurs in a list. It walks from the head, comparing each element with s
 * by equals, and returns true at the first match. It returns false for an empty list or when
 * nothing matches. Duplicates do not change the result.
 */
package react.env;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

/** Function react:env:strContains: whether s is one of the strings of list. */
public final class PstrContains extends FunctionNode {
	public static final int i_s = 0;
	public static final int i_list = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Two rows, one per child, both left null because no inherited attributes are supplied.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_s;
	private Object child_list;
	public PstrContains(final Object c_s, final Object c_list) {
		this.child_s = c_s;
		this.child_list = c_list;
	}
	/**
	 * Demanding stores the value back, so later reads skip the thunk.
	 */
	public final StringCatter getChild_s() { return (StringCatter) (child_s = Util.demand(child_s)); }
	public final ConsCell getChild_list() { return (ConsCell) (child_list = Util.demand(child_list)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_s();
		case 1: return getChild_list();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_s;
		case 1: return child_list;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:env:strContains"; }
	public static Boolean invoke(final Object c_s, final Object c_list) {
		try {
			final DecoratedNode context = new PstrContains(c_s, c_list).decorate();
			// The loop ends at the nil cell, so an empty list goes straight to false.
			for (ConsCell l = (ConsCell) context.childAsIs(i_list); !l.nil(); l = l.tail()) {
				// equals is called on the element with s as its argument, so equality follows the
				// element's equals. Example: s "b" over "a", "b" fails on "a" and then returns
				// true on "b".
				if (l.head().equals(context.childAsIs(i_s))) {
					return true;
				}
			}
			// Reached only when no element matched.
			return false;
		} catch (final Throwable t) {
			// Failures, such as a child of the wrong type, are wrapped with the function's name.
			throw new TraceException("Error while evaluating function react:env:strContains", t);
		}
	}
	public static final NodeFactory<Boolean> factory = new Factory();
	public static final class Factory extends NodeFactory<Boolean> {
		public final Boolean invoke(final Object[] c, final Object[] a) {
			// s is c[0] and the list is c[1]; annotations are ignored.
			return PstrContains.invoke(c[0], c[1]);
		}
	}
}
