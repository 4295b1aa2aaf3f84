package react;

import java.util.ArrayList;

import common.ConsCell;
import common.DecoratedNode;
import common.Node;
import common.StringCatter;
import common.Util;

import core.Pcons;
import core.Pnil;

/** Nonterminal react:Env, the defs in scope: a scope of defs in front of an outer env. */
public abstract class NEnv extends Node {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = 0;
	/**
	 * The payloads (the last children) of the defs of one kind in env named names (the first children, in
	 * either order); with no names, of every def of the kind. Inner scopes come first, then the order within
	 * a scope. The defs of a duplicated reactant count only for its atoms and bonds.
	 */
	public static ConsCell lookup(final Object env, final Class<? extends NDef> kind, final StringCatter... names) {
		final ArrayList<Object> found = new ArrayList<>();
		for (DecoratedNode e = (DecoratedNode) Util.demand(env); e.undecorate() instanceof Penv; e = (DecoratedNode) e.childAsIs(Penv.i_up)) {
			collect(found, (ConsCell) e.childAsIs(Penv.i_defs), kind, names);
		}
		ConsCell result = Pnil.invoke();
		for (int i = found.size() - 1; i >= 0; i--) {
			result = Pcons.invoke(found.get(i), result);
		}
		return result;
	}
	private static void collect(final ArrayList<Object> found, final ConsCell defs, final Class<? extends NDef> kind, final StringCatter[] names) {
		for (ConsCell l = defs; !l.nil(); l = l.tail()) {
			final Node def = (Node) l.head();
			if (def instanceof PignoreAllButAtomsAndBonds && (kind == PatomDef.class || kind == PbondDef.class)) {
				collect(found, (ConsCell) def.getChild(0), kind, names);
			} else if (kind.isInstance(def) && (names.length == 0 || names.length == 1 && names[0].equals(def.getChild(0))
					|| names.length == 2 && (names[0].equals(def.getChild(0)) && names[1].equals(def.getChild(1)) || names[1].equals(def.getChild(0)) && names[0].equals(def.getChild(1))))) {
				found.add(def.getChildLazy(def.getNumberOfChildren() - 1));
			}
		}
	}
}
