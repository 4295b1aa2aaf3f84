/*
 * Turns a list of (label, change) pairs into a list of error values, one for each pair that has a
 * nonzero change and whose label names an atom in env that is not composite. invoke decorates a
 * node of this class to hold the four arguments and looks at only the head pair. It hands the tail
 * to a Thunk that calls invoke again, so later errors are built only when the list is walked that
 * far. Each error carries the given location and a message built from the rule name, the label and
 * the change.
 */
package react;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import core.NLocation;
import core.NPair;
import core.Pcons;

import react.atoms.NElement;
import react.env.Perr;

/** Function react:generateValencyErrors: an error for each atom of the rule whose bonds the rule changes in all by more or less than it changes what the atom allows; composite atoms are not checked. */
public final class PgenerateValencyErrors extends FunctionNode {
	public static final int i_deltas = 0;
	public static final int i_env = 1;
	public static final int i_loc = 2;
	public static final int i_ruleName = 3;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Only the location child gets an inherited-attribute array, sized to NLocation's count and
	 * left empty. The deltas, env and ruleName children are not decorated through this table.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
		childInheritedAttributes[i_loc] = new Lazy[NLocation.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_deltas;
	private Object child_env;
	private Object child_loc;
	private Object child_ruleName;
	public PgenerateValencyErrors(final Object c_deltas, final Object c_env, final Object c_loc, final Object c_ruleName) {
		this.child_deltas = c_deltas;
		this.child_env = c_env;
		this.child_loc = c_loc;
		this.child_ruleName = c_ruleName;
	}
	public final ConsCell getChild_deltas() { return (ConsCell) (child_deltas = Util.demand(child_deltas)); }
	/**
	 * env arrives already decorated and is handed on unchanged to PlookupAtom and to the recursive
	 * call.
	 */
	public final DecoratedNode getChild_env() { return (DecoratedNode) (child_env = Util.demand(child_env)); }
	public final NLocation getChild_loc() { return (NLocation) (child_loc = Util.demand(child_loc)); }
	public final StringCatter getChild_ruleName() { return (StringCatter) (child_ruleName = Util.demand(child_ruleName)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_deltas();
		case 1: return getChild_env();
		case 2: return getChild_loc();
		case 3: return getChild_ruleName();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_deltas;
		case 1: return child_env;
		case 2: return child_loc;
		case 3: return child_ruleName;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 4; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:generateValencyErrors"; }
	public static ConsCell invoke(final Object c_deltas, final Object c_env, final Object c_loc, final Object c_ruleName) {
		try {
			final DecoratedNode context = new PgenerateValencyErrors(c_deltas, c_env, c_loc, c_ruleName).decorate();
			final ConsCell l = (ConsCell) context.childAsIs(i_deltas);
			// An empty deltas list ends the recursion, and that same nil cell is the result.
			if (l.nil()) {
				return l;
			}
			// The thunk reads the tail through its captured context and passes env, loc and
			// ruleName on still lazy, so none of them is forced just to set up the rest of the
			// list.
			final Thunk<Object> rest = new Thunk<Object>(context) {
				public final Object doEval() {
					return PgenerateValencyErrors.invoke(((ConsCell) this.context.childAsIs(i_deltas)).tail(), this.context.childAsIsLazy(i_env), this.context.childAsIsLazy(i_loc), this.context.childAsIsLazy(i_ruleName));
				}
			};
			// The pair is decorated with context as parent and no inherited attributes; its first
			// component is the label and its second is the change, an Integer.
			final DecoratedNode delta = ((NPair) l.head()).decorate(context, (Lazy[]) null);
			// Looks up the label in env. The result is a list whose elements are read as decorated
			// fragment trees in the test below.
			final ConsCell atoms = PlookupAtom.invoke(context.childAsIsLazy(i_env), delta.synthesized(core.Init.core_fst__ON__core_Pair));
			// The || short-circuit matters here: atoms.head() is reached only once the list is
			// known to be non-empty. Only the first atom found is checked for being composite. A
			// zero change, an unknown label or a composite element adds no error and yields the
			// rest of the list.
			if ((Integer) delta.synthesized(core.Init.core_snd__ON__core_Pair) == 0 || atoms.nil() || (Boolean) ((NElement) ((DecoratedNode) ((DecoratedNode) atoms.head()).synthesized(Init.react_atomType__ON__react_FragmentTree)).synthesized(react.atoms.Init.react_atoms_baseElement__ON__react_atoms_AtomType)).decorate(context, (Lazy[]) null).synthesized(react.atoms.Init.react_atoms_isComposite__ON__react_atoms_Element)) {
				return (ConsCell) rest.eval();
			}
			// For example, rule "r1", label "x" and change 2 produce the message "Reaction rule r1
			// does not conserve the valency of label x (2)". The error goes in front of the lazily
			// built rest.
			return Pcons.invoke(new Perr(context.childAsIsLazy(i_loc), new StringCatter("Reaction rule " + context.childAsIs(i_ruleName) + " does not conserve the valency of label " + delta.synthesized(core.Init.core_fst__ON__core_Pair) + " (" + delta.synthesized(core.Init.core_snd__ON__core_Pair) + ")")), rest);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function react:generateValencyErrors", t);
		}
	}
	/**
	 * Factory used by generic callers; it passes the four children in the order deltas, env, loc,
	 * ruleName.
	 */
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		public final ConsCell invoke(final Object[] c, final Object[] a) {
			return PgenerateValencyErrors.invoke(c[0], c[1], c[2], c[3]);
		}
	}
}
