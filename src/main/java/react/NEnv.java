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
	/** The payloads (child 1) of the defs of one kind named name in env: inner scopes first, in order within a scope. */
	public static ConsCell lookup(final Object env, final Class<? extends NDef> kind, final StringCatter name) {
		final ArrayList<Object> found = new ArrayList<>();
		for (DecoratedNode e = (DecoratedNode) Util.demand(env); e.undecorate() instanceof Penv; e = (DecoratedNode) e.childAsIs(Penv.i_up)) {
			for (ConsCell l = (ConsCell) e.childAsIs(Penv.i_defs); !l.nil(); l = l.tail()) {
				final Node def = (Node) l.head();
				if (kind.isInstance(def) && name.equals(def.getChild(0))) {
					found.add(def.getChildLazy(1));
				}
			}
		}
		ConsCell result = Pnil.invoke();
		for (int i = found.size() - 1; i >= 0; i--) {
			result = Pcons.invoke(found.get(i), result);
		}
		return result;
	}
}
