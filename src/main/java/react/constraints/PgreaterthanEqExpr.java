/*
 * Comparison constraint l >= r over two integer expressions, with an operator terminal between
 * them. It prints as a parenthesized comparison built from both operands' translation attributes
 * and reports itself as a one-element constraint list. It contributes no errors, declarations,
 * molecule references or prefix groups, and has a check cost of 1. Definitions live in a static
 * array filled once by initProductionAttributeDefinitions from Init and read by index through
 * getSynthesized.
 */
package react.constraints;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.TerminalRecord;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Pcons;
import core.Pnil;

/** Production react:constraints:greaterthanEqExpr: l is at least r; the operator terminal is not printed. */
public final class PgreaterthanEqExpr extends NExpr {
	public static final int i_l = 0;
	public static final int i_op = 1;
	public static final int i_r = 2;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Three slots, one per child. The operand slots get arrays of NIntExpr's inherited count,
	 * which is zero, while the terminal's slot stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[i_l] = new Lazy[NIntExpr.num_inh_attrs];
		childInheritedAttributes[i_r] = new Lazy[NIntExpr.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_l;
	private Object child_op;
	private Object child_r;
	public PgreaterthanEqExpr(final Object c_l, final Object c_op, final Object c_r, final Object a_core_location) {
		super(a_core_location);
		this.child_l = c_l;
		this.child_op = c_op;
		this.child_r = c_r;
	}
	/**
	 * Each getter stores what Util.demand returns back into its field, so later getChildLazy calls
	 * see that value.
	 */
	public final NIntExpr getChild_l() { return (NIntExpr) (child_l = Util.demand(child_l)); }
	public final TerminalRecord getChild_op() { return (TerminalRecord) (child_op = Util.demand(child_op)); }
	public final NIntExpr getChild_r() { return (NIntExpr) (child_r = Util.demand(child_r)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_l();
		case 1: return getChild_op();
		case 2: return getChild_r();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_l;
		case 1: return child_op;
		case 2: return child_r;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 3; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:constraints:greaterthanEqExpr erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:constraints:greaterthanEqExpr"; }
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[react.constraints.Init.react_constraints_constraintExpr__ON__react_constraints_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Nested StringCatter pairs join left to right: with l translating to 42 and r to
				// 7, the result is (42 >= 7). Both operand translations must be StringCatter
				// instances or the cast throws. The op child never appears in the text.
				return new StringCatter(new StringCatter("("), new StringCatter((StringCatter) context.childDecorated(i_l).synthesized(react.constraints.Init.react_translation__ON__react_constraints_IntExpr), new StringCatter(new StringCatter(" >= "), new StringCatter((StringCatter) context.childDecorated(i_r).synthesized(react.constraints.Init.react_translation__ON__react_constraints_IntExpr), new StringCatter(")")))));
			}
		};
		synthesizedAttributes[react.constraints.Init.react_errors__ON__react_constraints_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pnil.invoke();
			}
		};
		synthesizedAttributes[react.constraints.Init.react_constraints_constraintExprs__ON__react_constraints_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// A one-element list holding this node's own decorated context, so the comparison
				// counts as exactly one constraint.
				return Pcons.invoke(context, Pnil.invoke());
			}
		};
		synthesizedAttributes[react.constraints.Init.react_transdcls__ON__react_constraints_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// An empty string, since a comparison adds no declarations.
				return new StringCatter("");
			}
		};
		// Reading fields of react.constraints.molecule.Init initializes that class if needed, so
		// its Expr indices exist here. Each index must be below num_syn_attrs or the store throws
		// ArrayIndexOutOfBoundsException.
		synthesizedAttributes[react.constraints.molecule.Init.react_constraints_molecule_moleculeReferences__ON__react_constraints_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pnil.invoke();
			}
		};
		synthesizedAttributes[react.constraints.molecule.Init.react_constraints_molecule_prefixEquivGroups__ON__react_constraints_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pnil.invoke();
			}
		};
		synthesizedAttributes[react.constraints.molecule.Init.react_constraints_molecule_constraintCheckCost__ON__react_constraints_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Boxed to Integer; and/or nodes sum these, so (a >= b) and (c <= d) costs 2.
				return 1;
			}
		};
	}
	public static final NodeFactory<PgreaterthanEqExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<PgreaterthanEqExpr> {
		public final PgreaterthanEqExpr invoke(final Object[] c, final Object[] a) {
			// c holds l, op and r in that order, and a[0] is the location.
			return new PgreaterthanEqExpr(c[0], c[1], c[2], a[0]);
		}
	}
}
