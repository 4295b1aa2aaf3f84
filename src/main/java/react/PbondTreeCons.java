/*
 * Builds one link of a list of branches hanging off an atom: a subtree, the bond prefix joining
 * it, and the remaining branches. Most list and boolean attributes combine the branch's value with
 * the rest's value, so a whole list is folded from bondTreeCons down to bondTreeNil. The
 * tree-rewriting attributes rebuild the same shape from rewritten children and keep the bond
 * prefix as it is. All attribute equations live in static tables shared by every instance, which
 * initProductionAttributeDefinitions fills and getSynthesized reads by index.
 */
package react;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.SilverInternalError;

import core.NPair;
import core.Pappend;
import core.Pcons;
import core.Pjust;
import core.Ppair;

/** Production react:bondTreeCons: a branch (a bond and the pattern it leads to), then the other branches. */
public final class PbondTreeCons extends NFragmentBondTree {
	/**
	 * Child positions used by the static tables, the lazy child accessors and the factory.
	 */
	public static final int i_ft = 0;
	public static final int i_bp = 1;
	public static final int i_rest = 2;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		// Each child gets an inherited-attribute table sized for its own nonterminal type; the
		// entries are filled later by initProductionAttributeDefinitions.
		childInheritedAttributes[i_ft] = new Lazy[NFragmentTree.num_inh_attrs];
		childInheritedAttributes[i_bp] = new Lazy[NBondPrefix.num_inh_attrs];
		childInheritedAttributes[i_rest] = new Lazy[NFragmentBondTree.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_ft;
	private Object child_bp;
	private Object child_rest;
	public PbondTreeCons(final Object c_ft, final Object c_bp, final Object c_rest) {
		this.child_ft = c_ft;
		this.child_bp = c_bp;
		this.child_rest = c_rest;
	}
	/**
	 * Demanding a child replaces the stored object with the result, so the work is done once per
	 * node.
	 */
	public final NFragmentTree getChild_ft() { return (NFragmentTree) (child_ft = Util.demand(child_ft)); }
	public final NBondPrefix getChild_bp() { return (NBondPrefix) (child_bp = Util.demand(child_bp)); }
	public final NFragmentBondTree getChild_rest() { return (NFragmentBondTree) (child_rest = Util.demand(child_rest)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_ft();
		case 1: return getChild_bp();
		case 2: return getChild_rest();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_ft;
		case 1: return child_bp;
		case 2: return child_rest;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 3; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:bondTreeCons erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:bondTreeCons"; }
	/**
	 * Fills the shared attribute tables; any entry not set here stays null, and getSynthesized
	 * then returns null for that index.
	 */
	static void initProductionAttributeDefinitions() {
		// The branch is bonded to its parent atom through bp.
		childInheritedAttributes[i_ft][Init.react_incomingBond__ON__react_FragmentTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The bond child is handed over lazily and undecorated, inside a just.
				return new Pjust(Thunk.transformUndecorate(context.childDecoratedLazy(i_bp)));
			}
		};
		synthesizedAttributes[Init.react_smartsString__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Concatenates "(", the bond symbol, the branch's string, ")" and then the rest;
				// for bond symbol "=", branch "O" and an empty rest the result is "(=O)".
				return new StringCatter(new StringCatter("("), new StringCatter((StringCatter) context.childDecorated(i_bp).synthesized(Init.react_bondSymbol__ON__react_BondPrefix), new StringCatter((StringCatter) context.childDecorated(i_ft).synthesized(Init.react_smartsString__ON__react_FragmentTree), new StringCatter(new StringCatter(")"), (StringCatter) context.childDecorated(i_rest).synthesized(Init.react_smartsString__ON__react_FragmentBondTree)))));
			}
		};
		synthesizedAttributes[Init.react_sumBondValency__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Counts only the bond orders along this list, not the ones inside the branch;
				// bond orders 2 then 1 before bondTreeNil give 2 + 1 + 0 = 3.
				return (Integer) context.childDecorated(i_bp).synthesized(Init.react_valencyBondOrder__ON__react_BondPrefix) + (Integer) context.childDecorated(i_rest).synthesized(Init.react_sumBondValency__ON__react_FragmentBondTree);
			}
		};
		synthesizedAttributes[Init.react_remoteBonds__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The branch's entries come before those of the later branches.
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_ft, Init.react_remoteBonds__ON__react_FragmentTree), context.childDecoratedSynthesizedLazy(i_rest, Init.react_remoteBonds__ON__react_FragmentBondTree));
			}
		};
		// The bond to the branch, then the defs of the branch and of the other branches.
		synthesizedAttributes[Init.react_defs__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Both halves are thunks, so neither the new bond nor the appended list is built
				// until the list is walked.
				return Pcons.invoke(new Thunk<Object>(context) {
			public final Object doEval() {
				// The first label is the top label of the node given by the inherited
				// labelBondingTo, and the second is this branch's top label.
				return new PbondDef(((DecoratedNode) context.inherited(Init.react_labelBondingTo__ON__react_FragmentBondTree)).synthesized(Init.react_topTreeLabel__ON__react_FragmentTree), context.childDecorated(i_ft).synthesized(Init.react_topTreeLabel__ON__react_FragmentTree), context.childDecoratedLazy(i_bp));
			}
		}, new Thunk<Object>(context) {
			public final Object doEval() {
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_ft, Init.react_defs__ON__react_FragmentTree), context.childDecoratedSynthesizedLazy(i_rest, Init.react_defs__ON__react_FragmentBondTree));
			}
		});
			}
		};
		synthesizedAttributes[Init.react_newLabels__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_ft, Init.react_newLabels__ON__react_FragmentTree), context.childDecoratedSynthesizedLazy(i_rest, Init.react_newLabels__ON__react_FragmentBondTree));
			}
		};
		synthesizedAttributes[Init.react_queryAtomType__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_ft, Init.react_queryAtomType__ON__react_FragmentTree), context.childDecoratedSynthesizedLazy(i_rest, Init.react_queryAtomType__ON__react_FragmentBondTree));
			}
		};
		synthesizedAttributes[Init.react_containsComposite__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The || short-circuits, so the rest is not evaluated when the branch already
				// reports true.
				return (Boolean) context.childDecorated(i_ft).synthesized(Init.react_containsComposite__ON__react_FragmentTree) || (Boolean) context.childDecorated(i_rest).synthesized(Init.react_containsComposite__ON__react_FragmentBondTree);
			}
		};
		synthesizedAttributes[Init.react_containsAtomConstraints__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (Boolean) context.childDecorated(i_ft).synthesized(Init.react_containsAtomConstraints__ON__react_FragmentTree) || (Boolean) context.childDecorated(i_rest).synthesized(Init.react_containsAtomConstraints__ON__react_FragmentBondTree);
			}
		};
		synthesizedAttributes[Init.react_valencyErrors__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_ft, Init.react_valencyErrors__ON__react_FragmentTree), context.childDecoratedSynthesizedLazy(i_rest, Init.react_valencyErrors__ON__react_FragmentBondTree));
			}
		};
		synthesizedAttributes[Init.react_errors__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_ft, Init.react_errors__ON__react_FragmentTree), context.childDecoratedSynthesizedLazy(i_rest, Init.react_errors__ON__react_FragmentBondTree));
			}
		};
		// This and the next three attributes rebuild a bondTreeCons from the rewritten branch and
		// rest, keeping the bond prefix unchanged.
		synthesizedAttributes[Init.react_translateLabels__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new PbondTreeCons(context.childDecoratedSynthesizedLazy(i_ft, Init.react_translateLabels__ON__react_FragmentTree), Thunk.transformUndecorate(context.childDecoratedLazy(i_bp)), context.childDecoratedSynthesizedLazy(i_rest, Init.react_translateLabels__ON__react_FragmentBondTree));
			}
		};
		synthesizedAttributes[Init.react_addToTree__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new PbondTreeCons(context.childDecoratedSynthesizedLazy(i_ft, Init.react_addToTree__ON__react_FragmentTree), Thunk.transformUndecorate(context.childDecoratedLazy(i_bp)), context.childDecoratedSynthesizedLazy(i_rest, Init.react_addToTree__ON__react_FragmentBondTree));
			}
		};
		synthesizedAttributes[Init.react_addRingToTree__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new PbondTreeCons(context.childDecoratedSynthesizedLazy(i_ft, Init.react_addRingToTree__ON__react_FragmentTree), Thunk.transformUndecorate(context.childDecoratedLazy(i_bp)), context.childDecoratedSynthesizedLazy(i_rest, Init.react_addRingToTree__ON__react_FragmentBondTree));
			}
		};
		synthesizedAttributes[Init.react_optimizeFragmentTree__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new PbondTreeCons(context.childDecoratedSynthesizedLazy(i_ft, Init.react_optimizeFragmentTree__ON__react_FragmentTree), Thunk.transformUndecorate(context.childDecoratedLazy(i_bp)), context.childDecoratedSynthesizedLazy(i_rest, Init.react_optimizeFragmentTree__ON__react_FragmentBondTree));
			}
		};
		// The cheapest atom of this branch or of the later ones, with its path of branch positions.
		synthesizedAttributes[Init.react_minimumCostElement__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Each child reports a pair of cost and path; cheaper picks one and extends its
				// path.
				return cheaper(context, (NPair) context.childDecorated(i_ft).synthesized(Init.react_minimumCostElement__ON__react_FragmentTree), (NPair) context.childDecorated(i_rest).synthesized(Init.react_minimumCostElement__ON__react_FragmentBondTree));
			}
		};
	}
	/** The cheaper of the cheapest atom of this branch (path 0 :: p) and that of the later branches (their first position + 1). */
	private static NPair cheaper(final DecoratedNode context, final NPair branch, final NPair rest) {
		// Both pairs are decorated with no inherited attributes, only so that fst and snd can be
		// read.
		final DecoratedNode b = branch.decorate(context, (Lazy[]) null);
		final DecoratedNode r = rest.decorate(context, (Lazy[]) null);
		final ConsCell restPath = (ConsCell) r.synthesized(core.Init.core_snd__ON__core_Pair);
		// The only empty path comes from bondTreeNil's (0, nil), so that cost never wins; ties
		// keep this branch. Branch (3, [1]) against rest (3, [0]) gives (3, [0, 1]).
		if (restPath.nil() || (Integer) r.synthesized(core.Init.core_fst__ON__core_Pair) >= (Integer) b.synthesized(core.Init.core_fst__ON__core_Pair)) {
			return new Ppair(b.synthesized(core.Init.core_fst__ON__core_Pair), Pcons.invoke(0, b.synthesized(core.Init.core_snd__ON__core_Pair)));
		}
		// The rest's positions count from its own first branch, so its head moves up by one;
		// branch (3, [1]) against rest (2, [0, 4]) gives (2, [1, 4]).
		return new Ppair(r.synthesized(core.Init.core_fst__ON__core_Pair), Pcons.invoke((Integer) restPath.head() + 1, restPath.tail()));
	}
	public static final NodeFactory<PbondTreeCons> factory = new Factory();
	public static final class Factory extends NodeFactory<PbondTreeCons> {
		public final PbondTreeCons invoke(final Object[] c, final Object[] a) {
			// Children are taken from c in ft, bp, rest order; a is unused.
			return new PbondTreeCons(c[0], c[1], c[2]);
		}
	}
}
