/*
 * Represents a conjunction of two constraint expressions as a tree node. Its left and right
 * children are expressions, and its middle child is the operator token. Children may arrive
 * unevaluated and are forced on first typed access, while getChildLazy hands them back untouched.
 * Attribute equations live in static tables shared by every instance;
 * initProductionAttributeDefinitions fills them and the getters only index into them. The node
 * never forwards, so each attribute it answers comes from those tables, mostly by combining the
 * same attribute on both children.
 */
package react.constraints;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.TerminalRecord;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Pappend;

import react.CAerrors;

public final class PandExpr extends NExpr {
	
	public static final int i_l = 0;
	public static final int i__G_1 = 1;
	public static final int i_r = 2;
	
	public static final Class<?>[] childTypes = {
		NExpr.class,
		TerminalRecord.class,
		NExpr.class,
		};
	
	public final NExpr getChild_l() {
		// Util.demand forces a possibly deferred child and writes the result back into the field,
		// so later calls reuse the evaluated value instead of forcing it again.
		this.left = Util.demand(this.left);
		return (NExpr) this.left;
	}
	
	public final TerminalRecord getChild__G_1() {
		this.op = Util.demand(this.op);
		return (TerminalRecord) this.op;
	}
	
	public final NExpr getChild_r() {
		this.right = Util.demand(this.right);
		return (NExpr) this.right;
	}
	
	private Object left;
	private Object op;
	private Object right;
	
	public PandExpr(Object left, Object op, Object right, final Object core_location) {
		super(core_location);
		this.left = left;
		this.op = op;
		this.right = right;
	}
	
	@Override
	public Object getChild(final int c) {
		switch (c) {
		case i_l:
			return this.getChild_l();
		case i__G_1:
			return this.getChild__G_1();
		case i_r:
			return this.getChild_r();
		default:
			// Indexes outside 0 to 2 yield null rather than throwing.
			return null;
		}
	}
	@Override
	public Object getChildLazy(final int c) {
		switch (c) {
		case i_l:
			return this.left;
		case i__G_1:
			return this.op;
		case i_r:
			return this.right;
		default:
			return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	
	
	public static final int num_local_attrs = Init.count_local__ON__react_constraints_andExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	@Override
	public final String getNameOfLocalAttr(final int a) {
		return occurs_local[a];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int a) {
		return localInheritedAttributes[a];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int c) {
		return childInheritedAttributes[c];
	}
	
	/**
	 * Only the two expression children get inherited-attribute slots; the operator token at index
	 * 1 keeps a null row.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	
	static {
		
		childInheritedAttributes[i_l] = new Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[i_r] = new Lazy[NExpr.num_inh_attrs];
		
	}
	
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	
	
	@Override
	public boolean hasForward() {
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Only reached if a caller asks for a forward despite hasForward returning false.
		throw new SilverInternalError("Production react:constraints:andExpr erroneously claimed to forward");
	}
	
	@Override
	public String getName() {
		return "react:constraints:andExpr";
	}
	
	
	public static final NodeFactory<PandExpr> factory = new Factory();
	
	public static final class Factory extends NodeFactory<PandExpr> {
		@Override
		public PandExpr invoke(final Object[] children, final Object[] annotations) {
			// Children are taken positionally as left, operator, right, and the first annotation
			// becomes the location handed to NExpr.
			return new PandExpr(children[0], children[1], children[2], annotations[0]);
		}
	}
	/**
	 * Must run before any node of this kind is evaluated, since the getters read these static
	 * arrays and an unset slot is null.
	 */
	static void initProductionAttributeDefinitions() {
		
		// Wraps both children's text in parentheses around " && ". For children rendering "x > 1"
		// and "y < 2" the result is "(x > 1 && y < 2)". The outer parentheses keep the conjunction
		// grouped when this text is nested inside another expression's text.
		synthesizedAttributes[Init.react_constraints_constraintExpr__ON__react_constraints_Expr] = new Lazy() { @Override
		public final Object eval(final DecoratedNode context) {
			return
				new StringCatter(
					new StringCatter("("),
					new StringCatter(
						(StringCatter) context.childDecorated(i_l).synthesized(Init.react_constraints_constraintExpr__ON__react_constraints_Expr),
						new StringCatter(
							new StringCatter(" && "),
							new StringCatter(
								(StringCatter) context.childDecorated(i_r).synthesized(Init.react_constraints_constraintExpr__ON__react_constraints_Expr),
								new StringCatter(")")))));
		}
		};
		// The null check reuses a collection attribute already placed in this slot instead of
		// replacing it. The base set below is the left child's errors followed by the right
		// child's, in that order.
		if (synthesizedAttributes[Init.react_errors__ON__react_constraints_Expr] == null) {
			synthesizedAttributes[Init.react_errors__ON__react_constraints_Expr] = new CAerrors(Init.react_errors__ON__react_constraints_Expr);
		}((CollectionAttribute)synthesizedAttributes[Init.react_errors__ON__react_constraints_Expr]).setBase(new Lazy() { @Override
		public final Object eval(final DecoratedNode context) {
			return
				Pappend.invoke(
					context.childDecoratedSynthesizedLazy(i_l, Init.react_errors__ON__react_constraints_Expr),
					context.childDecoratedSynthesizedLazy(i_r, Init.react_errors__ON__react_constraints_Expr));
		}
		});
		// Concatenates the lists from both children, left list first.
		synthesizedAttributes[Init.react_constraints_constraintExprs__ON__react_constraints_Expr] = new Lazy() { @Override
		public final Object eval(final DecoratedNode context) {
			return
				Pappend.invoke(
					context.childDecoratedSynthesizedLazy(i_l, Init.react_constraints_constraintExprs__ON__react_constraints_Expr),
					context.childDecoratedSynthesizedLazy(i_r, Init.react_constraints_constraintExprs__ON__react_constraints_Expr));
		}
		};
		// Joins the two children's strings directly, with no separator between them.
		synthesizedAttributes[Init.react_transdcls__ON__react_constraints_Expr] = new Lazy() { @Override
		public final Object eval(final DecoratedNode context) {
			return
				new StringCatter(
					(StringCatter) context.childDecorated(i_l).synthesized(Init.react_transdcls__ON__react_constraints_Expr),
					(StringCatter) context.childDecorated(i_r).synthesized(Init.react_transdcls__ON__react_constraints_Expr));
		}
		};
	}
}
