/*
 * Exposes a function taking a list of constraints and a pair of groups that always returns an
 * empty list. Neither argument is demanded, so callers get no errors and pay nothing for the
 * arguments. The node form with its child accessors exists alongside the static invoke, which does
 * the actual work.
 */
package react;

import common.ConsCell;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.Util;
import common.exceptions.TraceException;

import core.NPair;
import core.Pnil;

/** Function react:checkConstraintsWithPrefixes: errors of the constraints es against the groups of the prefix constraints; there are none while no declaration has a prefix. */
public final class PcheckConstraintsWithPrefixes extends FunctionNode {
	public static final int i_es = 0;
	public static final int i_groups = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// Only the pair argument gets an inherited-attribute table; the list argument has no slot
		// allocated.
		childInheritedAttributes[i_groups] = new Lazy[NPair.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_es;
	private Object child_groups;
	public PcheckConstraintsWithPrefixes(final Object c_es, final Object c_groups) {
		this.child_es = c_es;
		this.child_groups = c_groups;
	}
	/**
	 * Demanded children replace the stored object, so later reads see the result.
	 */
	public final ConsCell getChild_es() { return (ConsCell) (child_es = Util.demand(child_es)); }
	public final NPair getChild_groups() { return (NPair) (child_groups = Util.demand(child_groups)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_es();
		case 1: return getChild_groups();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_es;
		case 1: return child_groups;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:checkConstraintsWithPrefixes"; }
	/**
	 * Both arguments are ignored, so an unevaluated argument is never forced here.
	 */
	public static ConsCell invoke(final Object c_es, final Object c_groups) {
		try {
			return Pnil.invoke();
		} catch (final Throwable t) {
			// Any failure is wrapped with the function's name so it shows up in the trace.
			throw new TraceException("Error while evaluating function react:checkConstraintsWithPrefixes", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		public final ConsCell invoke(final Object[] c, final Object[] a) {
			// The factory passes c[0] and c[1] straight to invoke; a is unused.
			return PcheckConstraintsWithPrefixes.invoke(c[0], c[1]);
		}
	}
}
