/*
 * Lazily zips two lists into pairs. Each call builds at most one cons cell whose tail is a Thunk
 * that calls invoke on both tails, so further pairs are created only as the result is walked. This
 * keeps each step's recursion shallow even for long lists.
 */
package react.bin;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import core.Pcons;
import core.Phead;
import core.Pnil;
import core.Ppair;

/** Function react:bin:zipUp: the elements of two lists paired up, until the shorter one ends. */
public final class PzipUp extends FunctionNode {
	public static final int i_a = 0;
	public static final int i_b = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_a;
	private Object child_b;
	public PzipUp(final Object c_a, final Object c_b) {
		this.child_a = c_a;
		this.child_b = c_b;
	}
	public final ConsCell getChild_a() { return (ConsCell) (child_a = Util.demand(child_a)); }
	public final ConsCell getChild_b() { return (ConsCell) (child_b = Util.demand(child_b)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_a();
		case 1: return getChild_b();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_a;
		case 1: return child_b;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:bin:zipUp"; }
	public static ConsCell invoke(final Object c_a, final Object c_b) {
		try {
			final DecoratedNode context = new PzipUp(c_a, c_b).decorate();
			// Both children are taken as cons cells without copying; the Thunk below captures
			// these locals.
			final ConsCell a = (ConsCell) context.childAsIs(i_a);
			final ConsCell b = (ConsCell) context.childAsIs(i_b);
			// Either list being empty ends the result. For example, a = [1, 2, 3] and b = [x, y]
			// give [(1, x), (2, y)], because on the third step b is nil.
			return a.nil() || b.nil() ? Pnil.invoke() : Pcons.invoke(new Ppair(Phead.invoke(a), Phead.invoke(b)), new Thunk<Object>(context) {
				public final Object doEval() {
					// This runs only when the tail is demanded, and it continues from the tails of
					// the same captured cells.
					return PzipUp.invoke(a.tail(), b.tail());
				}
			});
		} catch (final Throwable t) {
			// Any failure is rethrown wrapped with this function's name.
			throw new TraceException("Error while evaluating function react:bin:zipUp", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		public final ConsCell invoke(final Object[] c, final Object[] a) {
			// c[0] and c[1] are the two lists; the annotations are ignored.
			return PzipUp.invoke(c[0], c[1]);
		}
	}
}
