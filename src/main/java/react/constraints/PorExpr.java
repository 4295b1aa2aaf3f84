/*
 * Gives an or-expression node, made of a left expression, a terminal record and a right
 * expression, its attribute rules. Its constraintExpr puts both operands' strings inside
 * parentheses around " || ". Its errors and transdcls combine the values of the two children, and
 * its constraintExprs is a one-element list holding its own decorated node. The rule tables are
 * static and filled by initProductionAttributeDefinitions, which must run before any instance is
 * decorated. The node never forwards.
 */
package react.constraints;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.TerminalRecord;
import common.Thunk;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Pappend;
import core.Pcons;
import core.Pnil;

import react.CAerrors;

public final class PorExpr extends NExpr {
	public static final int i_l = 0;
	public static final int i__G_1 = 1;
	public static final int i_r = 2;
	public static final Class<?>[] childTypes = {
		NExpr.class,
		TerminalRecord.class,
		NExpr.class	};
	public static final int num_local_attrs = Init.count_local__ON__react_constraints_orExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	/**
	 * Indexed by the NExpr synthesized-attribute numbers from Init. Each slot stays null until
	 * initProductionAttributeDefinitions assigns it, and getSynthesized returns whatever the slot
	 * holds at that moment.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * The terminal child at i__G_1 gets no array, so its entry stays null; only the two expression
	 * children are given inherited-attribute arrays.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[i_l] = new Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[i_r] = new Lazy[NExpr.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	private Object child_l;
	private Object child__G_1;
	private Object child_r;
	/**
	 * The location annotation goes to the NExpr constructor. The children are stored as given and
	 * are demanded only by their getters.
	 */
	public PorExpr(final Object c_l, final Object c__G_1, final Object c_r, final Object a_core_location) {
		super(a_core_location);
		this.child_l = c_l;
		this.child__G_1 = c__G_1;
		this.child_r = c_r;
	}
	@SuppressWarnings({"all", "unchecked"})
	public final NExpr getChild_l() {
		return (NExpr) (child_l = Util.demand(child_l));
	}
	@SuppressWarnings({"all", "unchecked"})
	public final TerminalRecord getChild__G_1() {
		return (TerminalRecord) (child__G_1 = Util.demand(child__G_1));
	}
	@SuppressWarnings({"all", "unchecked"})
	public final NExpr getChild_r() {
		return (NExpr) (child_r = Util.demand(child_r));
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return getChild_l();
		case 1:
			return getChild__G_1();
		case 2:
			return getChild_r();
		default:
			return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return child_l;
		case 1:
			return child__G_1;
		case 2:
			return child_r;
		default:
			return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() { return false; }

	/**
	 * hasForward returns false, so this should not be reached; if it is, it throws
	 * SilverInternalError rather than returning a node.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production react:constraints:orExpr erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(int index) { return forwardInheritedAttributes[index]; }
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "react:constraints:orExpr"; }
	@SuppressWarnings({"all", "unchecked"})
	static void initProductionAttributeDefinitions() {
		// Init.react_constraints_constraintExpr__ON__react_constraints_Expr
		synthesizedAttributes[Init.react_constraints_constraintExpr__ON__react_constraints_Expr] = new Lazy() {	@Override
 public final Object eval(final DecoratedNode context) {
	// With left string "a" and right string "b" the result is "(a || b)". The parentheses keep the
	// || bound to these two operands when the string is later joined with && by other expressions.
	return new StringCatter(new StringCatter("("), new StringCatter(((StringCatter)context.childDecorated(PorExpr.i_l).synthesized(Init.react_constraints_constraintExpr__ON__react_constraints_Expr)), new StringCatter(new StringCatter(" || "), new StringCatter(((StringCatter)context.childDecorated(PorExpr.i_r).synthesized(Init.react_constraints_constraintExpr__ON__react_constraints_Expr)), new StringCatter(")")))));
}	};

		// Init.react_errors__ON__react_constraints_Expr
		if(synthesizedAttributes[Init.react_errors__ON__react_constraints_Expr] == null) {
			synthesizedAttributes[Init.react_errors__ON__react_constraints_Expr] = new CAerrors(Init.react_errors__ON__react_constraints_Expr);
		}
		((CollectionAttribute)synthesizedAttributes[Init.react_errors__ON__react_constraints_Expr]).setBase(new Lazy() {	@Override
 public final Object eval(final DecoratedNode context) {
	// The base is the left child's errors followed by the right child's, both passed to Pappend as
	// lazy values, so errors come out in left-to-right order.
	return Pappend.invoke(context.childDecoratedSynthesizedLazy(PorExpr.i_l, Init.react_errors__ON__react_constraints_Expr), context.childDecoratedSynthesizedLazy(PorExpr.i_r, Init.react_errors__ON__react_constraints_Expr));
}	});

		// Init.react_constraints_constraintExprs__ON__react_constraints_Expr
		synthesizedAttributes[Init.react_constraints_constraintExprs__ON__react_constraints_Expr] = new Lazy() {	@Override
 public final Object eval(final DecoratedNode context) {
	// The list holds this node's own decorated context, not its children, so the whole
	// or-expression counts as a single constraint expression rather than being split into its
	// operands.
	return Pcons.invoke(context, new Thunk<Object>(context) {	@Override
public final Object doEval() {
	return Pnil.invoke();
}	}
);
}	};

		// Init.react_transdcls__ON__react_constraints_Expr
		synthesizedAttributes[Init.react_transdcls__ON__react_constraints_Expr] = new Lazy() {	@Override
 public final Object eval(final DecoratedNode context) {
	// Left then right with no separator: "p" and "q" give "pq", and an empty string on either side
	// simply drops out.
	return new StringCatter(((StringCatter)context.childDecorated(PorExpr.i_l).synthesized(Init.react_transdcls__ON__react_constraints_Expr)), ((StringCatter)context.childDecorated(PorExpr.i_r).synthesized(Init.react_transdcls__ON__react_constraints_Expr)));
}	};

	}
	
	public static final NodeFactory<PorExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<PorExpr> {
		public PorExpr invoke(final Object[] c, final Object[] a) {
			// c holds the three children in declaration order, and a[0] is the location
			// annotation.
			return new PorExpr(c[0], c[1], c[2], a[0]);
		}
	}
}
