/*
 * Walks a list of decorated constraint expressions. For each one, it appends that expression's
 * prefixEquivGroups to the first component of a pair and leaves the second component unchanged.
 * invoke decorates a fresh instance to read its children and returns the pair untouched when the
 * list is empty. Otherwise it recurses on the tail with a newly built pair, so recursion depth
 * equals the list length.
 */
package react;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.Util;
import common.exceptions.TraceException;

import core.NPair;
import core.Pappend;
import core.Ppair;

/** Function react:prefixEquivGroupsForAllPrefixes: the equivalence groups of the prefix constraints es, added to the first list of groups. */
public final class PprefixEquivGroupsForAllPrefixes extends FunctionNode {
	public static final int i_es = 0;
	public static final int i_groups = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Only the groups row is filled; es is a plain list and gets no inherited equations.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[i_groups] = new Lazy[NPair.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_es;
	private Object child_groups;
	public PprefixEquivGroupsForAllPrefixes(final Object c_es, final Object c_groups) {
		this.child_es = c_es;
		this.child_groups = c_groups;
	}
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
	public final String getName() { return "react:prefixEquivGroupsForAllPrefixes"; }
	/**
	 * Example: es = [e1, e2] and groups = (G, S) gives (G ++ g1, S), then (G ++ g1 ++ g2, S),
	 * which the empty-list case returns, where gN is the prefixEquivGroups of eN. Each list
	 * element must already be a DecoratedNode, because head() is cast to one.
	 */
	public static NPair invoke(final Object c_es, final Object c_groups) {
		try {
			final DecoratedNode context = new PprefixEquivGroupsForAllPrefixes(c_es, c_groups).decorate();
			final ConsCell es = (ConsCell) context.childAsIs(i_es);
			if (es.nil()) {
				return (NPair) context.childAsIs(i_groups);
			}
			final DecoratedNode groups = context.childDecorated(i_groups);
			// Pappend puts the groups gathered so far before this expression's groups, so the
			// result keeps list order.
			return invoke(es.tail(), new Ppair(Pappend.invoke(groups.synthesized(core.Init.core_fst__ON__core_Pair), ((DecoratedNode) es.head()).synthesized(react.constraints.molecule.Init.react_constraints_molecule_prefixEquivGroups__ON__react_constraints_Expr)), groups.synthesized(core.Init.core_snd__ON__core_Pair)));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function react:prefixEquivGroupsForAllPrefixes", t);
		}
	}
	public static final NodeFactory<NPair> factory = new Factory();
	public static final class Factory extends NodeFactory<NPair> {
		public final NPair invoke(final Object[] c, final Object[] a) {
			// c[0] and c[1] are es and groups; a is unused.
			return PprefixEquivGroupsForAllPrefixes.invoke(c[0], c[1]);
		}
	}
}
