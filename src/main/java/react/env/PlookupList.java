/*
 * Collects every value bound to a key in a list of pairs, keeping list order and duplicates. Each
 * call decorates its own node and compares key with the head pair's fst by equals. The rest of the
 * search is put in a Thunk that recurses on the tail. On a match, the head's snd is consed onto
 * that thunk, so later matches are found only when the tail is demanded. On a miss, the thunk is
 * forced at once.
 */
package react.env;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import core.NPair;
import core.Pcons;

/** Function react:env:lookupList: the snd of every pair in list whose fst equals key, in list order. */
public final class PlookupList extends FunctionNode {
	public static final int i_key = 0;
	public static final int i_list = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_key;
	private Object child_list;
	public PlookupList(final Object c_key, final Object c_list) {
		this.child_key = c_key;
		this.child_list = c_list;
	}
	public final StringCatter getChild_key() { return (StringCatter) (child_key = Util.demand(child_key)); }
	public final ConsCell getChild_list() { return (ConsCell) (child_list = Util.demand(child_list)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_key();
		case 1: return getChild_list();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_key;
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
	public final String getName() { return "react:env:lookupList"; }
	public static ConsCell invoke(final Object c_key, final Object c_list) {
		try {
			final DecoratedNode context = new PlookupList(c_key, c_list).decorate();
			final ConsCell l = (ConsCell) context.childAsIs(i_list);
			// An empty list is returned as is, which ends both the recursion and the result.
			if (l.nil()) {
				return l;
			}
			// The head pair is decorated without inherited attributes so its fst and snd can be
			// read.
			final DecoratedNode pair = ((NPair) l.head()).decorate(context, (Lazy[]) null);
			final Thunk<Object> rest = new Thunk<Object>(context) {
				public final Object doEval() {
					// Passes the key unforced and the list's tail to a fresh call, run only when
					// the thunk is evaluated.
					return PlookupList.invoke(this.context.childAsIsLazy(i_key), ((ConsCell) this.context.childAsIs(i_list)).tail());
				}
			};
			// Example: key "a" with pairs ("a",1), ("b",2), ("a",3) gives 1 at once, then 3 when
			// the tail is demanded. The miss on "b" is skipped by forcing rest right away.
			return context.childAsIs(i_key).equals(pair.synthesized(core.Init.core_fst__ON__core_Pair)) ? Pcons.invoke(pair.synthesized(core.Init.core_snd__ON__core_Pair), rest) : (ConsCell) rest.eval();
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function react:env:lookupList", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		public final ConsCell invoke(final Object[] c, final Object[] a) {
			// Key is c[0], list is c[1]; annotations are ignored.
			return PlookupList.invoke(c[0], c[1]);
		}
	}
}
