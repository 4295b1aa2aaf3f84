/*
 * Represents a declaration node with four children: a name token, a fragment tree, a constraint
 * list and a duplicate flag. It also supplies the attribute equations for that node. The
 * constructor stores each child unevaluated, and the getters force a child and cache it on first
 * use. The equation tables are static, so every instance shares them.
 * initProductionAttributeDefinitions fills them, keyed by Init indices, and evaluation reads them
 * through getSynthesized, getLocal and getChildInheritedAttributes, with a DecoratedNode context
 * that supplies the instance's children and inherited values.
 */
package react;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.TerminalRecord;
import common.Thunk;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Pcons;
import core.Pnil;

import react.env.Perr;

public final class PabstractDeclaration extends NDeclaration {
	
	/**
	 * Child positions. They match the constructor's parameter order, getChild, getChildLazy and
	 * the Factory's children array, and every equation below reads its children through these
	 * constants.
	 */
	public static final int i_n = 0;
	public static final int i_ft = 1;
	public static final int i_c = 2;
	public static final int i_isDup = 3;
	public static final Class<?> [] childTypes = new Class[] {TerminalRecord.class,NFragmentTree.class,DecoratedNode.class,Boolean.class};
	/**
	 * Local attribute tables are sized from Init's count for this production, and
	 * getNameOfLocalAttr indexes occurs_local by the same slots.
	 */
	public static final int num_local_attrs = Init.count_local__ON__react_abstractDeclaration;
	public static final String [] occurs_local = new String[num_local_attrs];
	public static final Lazy [] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy [] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, but the static block allocates only the fragment tree's row. The rows for
	 * the other three children stay null, so this node gives those children no inherited
	 * equations.
	 */
	public static final Lazy [][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy [] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy [][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final NodeFactory<PabstractDeclaration> factory;
	static {
		childInheritedAttributes[i_ft] = new Lazy[NFragmentTree.num_inh_attrs];
		factory = new Factory();
	}
	/**
	 * Children may arrive as values or as thunks and are stored unforced, so building the node
	 * evaluates nothing. The location annotation is handed to the superclass.
	 */
	public PabstractDeclaration(final Object c_n,final Object c_ft,final Object c_c,final Object c_isDup,final Object a_core_location) {
		super(a_core_location);
		this.child_n = c_n;
		this.child_ft = c_ft;
		this.child_c = c_c;
		this.child_isDup = c_isDup;
	}
	private Object child_n;
	public final TerminalRecord getChild_n() {
		// Util.demand evaluates a pending thunk and the result overwrites the field. Later calls,
		// and getChildLazy, then see the forced value instead of evaluating it again.
		this.child_n = Util.demand(this.child_n);
		return (TerminalRecord) this.child_n;
	}
	private Object child_ft;
	public final NFragmentTree getChild_ft() {
		this.child_ft = Util.demand(this.child_ft);
		return (NFragmentTree) this.child_ft;
	}
	private Object child_c;
	public final ConsCell getChild_c() {
		this.child_c = Util.demand(this.child_c);
		return (ConsCell) this.child_c;
	}
	private Object child_isDup;
	public final Boolean getChild_isDup() {
		this.child_isDup = Util.demand(this.child_isDup);
		return (Boolean) this.child_isDup;
	}
	/**
	 * Indexes 0 to 3 force the matching child, and any other index returns null rather than
	 * throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0: {
				return this.getChild_n();
			}
			case 1: {
				return this.getChild_ft();
			}
			case 2: {
				return this.getChild_c();
			}
			case 3: {
				return this.getChild_isDup();
			}
			default: return null;
		}
		
	}
	/**
	 * Returns the stored field without forcing it. The result may be a thunk or an already forced
	 * value, depending on whether a getter ran first.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: {
				return this.child_n;
			}
			case 1: {
				return this.child_ft;
			}
			case 2: {
				return this.child_c;
			}
			case 3: {
				return this.child_isDup;
			}
			default: return null;
		}
		
	}
	public final int getNumberOfChildren() {
		return 4;
	}
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * This node never forwards, so evalForward throws if it is ever reached, and an attribute with
	 * no equation in the tables has no fallback.
	 */
	public boolean hasForward() {
		return false;
		
	}
	public Node evalForward(final DecoratedNode context) {
		
		
					throw new SilverInternalError("Production react:abstractDeclaration erroneously claimed to forward");
		
	}
	public Lazy getForwardInheritedAttributes(final int index) {
					return forwardInheritedAttributes[index];
		
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	public String getName() {
		return "react:abstractDeclaration";
	}
	/**
	 * Must run before any instance is evaluated, since until then the shared tables hold null.
	 * Each Lazy receives the decorated node as its context, so one equation serves every instance.
	 */
	static void initProductionAttributeDefinitions() {
		// defs prepends a moleculeDef, built from the name token's lexeme, to the fragment tree's
		// own defs list. The head is a thunk, so the def is built only when the list head is read.
		synthesizedAttributes[Init.react_defs__ON__react_Declaration] =
			new Lazy () { 
				public final Object eval(final DecoratedNode context) {
					return Pcons.invoke(
						new Thunk<Object> (context) { 
							public final Object doEval() { 
								return new PmoleculeDef(((TerminalRecord)context.childAsIs(PabstractDeclaration.i_n)).lexeme,context);
							} 
						}, 
						context.childDecoratedSynthesizedLazy(PabstractDeclaration.i_ft,Init.react_defs__ON__react_FragmentTree));
				} 
			};
		
		// Creates the errors collection only if nothing has created it yet. That way the base and
		// every piece attach to one shared object, whatever order they are registered in.
		if (synthesizedAttributes[Init.react_errors__ON__react_Declaration] == null) { synthesizedAttributes[Init.react_errors__ON__react_Declaration] = new CAerrors(Init.react_errors__ON__react_Declaration); }
		
		((CollectionAttribute)(synthesizedAttributes[Init.react_errors__ON__react_Declaration])).setBase(
			new Lazy () { 
				public final Object eval(final DecoratedNode context) {
					return Pnil.invoke();
				} 
			});
		
		// valencyErrors is the string that getAllValencyErrors returns for the undecorated
		// fragment tree. An empty string means the tree has no valency problems.
		localAttributes[Init.valencyErrors__ON__react_abstractDeclaration] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return PgetAllValencyErrors.invoke(Thunk.transformUndecorate(context.childDecoratedLazy(PabstractDeclaration.i_ft)));
				}
		};
		// Adds a piece to errors. If valencyErrors equals the empty StringCatter, the piece is an
		// empty list. Otherwise it is a one-element list holding an err at the declaration's
		// location, with the message prefixed by "Reactant has valency errors: ".
		if (synthesizedAttributes[Init.react_errors__ON__react_Declaration] == null) { synthesizedAttributes[Init.react_errors__ON__react_Declaration] = new CAerrors(Init.react_errors__ON__react_Declaration); }
		((CollectionAttribute)(synthesizedAttributes[Init.react_errors__ON__react_Declaration])).addPiece(
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return (((StringCatter)context.localAsIs(Init.valencyErrors__ON__react_abstractDeclaration)).equals((new StringCatter("")))) 
						? Pnil.invoke() 
						: Pcons.invoke(
							new Thunk<Object> (context)  {
								public final Object doEval() {
								return new Perr(
									new Thunk<Object> (context)  {
										public final Object doEval() {
											return ((NDeclaration)context.undecorate()).getAnno_core_location();
										}
									},
									new Thunk<Object> (context)  {
										public final Object doEval() {
											return new StringCatter((new StringCatter("Reactant has valency errors: "))
													, (StringCatter)context.localAsIs(Init.valencyErrors__ON__react_abstractDeclaration));
										}
									});
								}
							}
							, new Thunk<Object> (context)  {
								public final Object doEval() {
									return Pnil.invoke();
								}
							});
				}
		});
		// transdcls is always the empty string for this production.
		synthesizedAttributes[Init.react_transdcls__ON__react_Declaration] =
			new Lazy() { 
				public final Object eval(final DecoratedNode context) {
					return new StringCatter("");
				} 
			};
		// transft is the fragment tree's translateLabels result, which depends on the
		// labelTranslations the tree inherits through the equation just below.
		localAttributes[Init.transft__ON__react_abstractDeclaration] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return (((NFragmentTree)context.childDecorated(PabstractDeclaration.i_ft).synthesized(Init.react_translateLabels__ON__react_FragmentTree)));
				}
		};
		// The fragment tree's labelTranslations is exactly the labelAssignments this declaration
		// inherits, so the parent must supply that value before transft is demanded.
		childInheritedAttributes[PabstractDeclaration.i_ft][Init.react_labelTranslations__ON__react_FragmentTree] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return (((ConsCell)context.inherited(Init.react_labelAssignments__ON__react_Declaration)));
				}
		};
		// translation builds one line: two spaces, the inherited reactionType,
		// add_reactant_pattern(Substructure("S", patternsize("S"))); and a newline, where S is the
		// SMARTS translation of transft, computed twice. With reactionType rxn and S of C=O, the
		// result is `  rxn.add_reactant_pattern(Substructure("C=O", patternsize("C=O")));`
		// followed by a newline.
		synthesizedAttributes[Init.react_translation__ON__react_Declaration] =
			new Lazy(){
				public final Object eval(final DecoratedNode context) {
					return new StringCatter((new StringCatter ("  "))
						,new StringCatter(((StringCatter)context.inherited(Init.react_reactionType__ON__react_Declaration))
							,new StringCatter((new StringCatter (".add_reactant_pattern(Substructure(\""))
								,new StringCatter(PsmartsTranslation.invoke(Thunk.transformUndecorate(context.localDecoratedLazy(Init.transft__ON__react_abstractDeclaration)))
									,new StringCatter((new StringCatter("\", patternsize(\""))
										,new StringCatter(PsmartsTranslation.invoke(Thunk.transformUndecorate(context.localDecoratedLazy(Init.transft__ON__react_abstractDeclaration)))
											,new StringCatter("\")));\n"))))))); 
				}
		};
		// containsComposite is taken directly from the fragment tree.
		synthesizedAttributes[Init.react_containsComposite__ON__react_Declaration] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return (((Boolean)context.childDecorated(PabstractDeclaration.i_ft).synthesized(Init.react_containsComposite__ON__react_FragmentTree)));
				}
		};
		// reactantConstraint, declarationFragmentTree and isDuplicate expose children directly.
		// The constraint list is returned as is, the tree is returned undecorated, and the flag is
		// returned as given to the constructor.
		synthesizedAttributes[Init.react_reactantConstraint__ON__react_Declaration] =
			new Lazy() { 
				public final Object eval(final DecoratedNode context) {
					return (((ConsCell)context.childAsIs(PabstractDeclaration.i_c)));
				} 
			};
		synthesizedAttributes[Init.react_declarationFragmentTree__ON__react_Declaration] =
			new Lazy() { 
				public final Object eval(final DecoratedNode context) {
					return (context.childDecorated(PabstractDeclaration.i_ft).undecorate());
				} 
			};
		synthesizedAttributes[Init.react_isDuplicate__ON__react_Declaration] =
			new Lazy() { 
				public final Object eval(final DecoratedNode context) {
					return (((Boolean)context.childAsIs(PabstractDeclaration.i_isDup)));
				} 
			};
	}
	
	/**
	 * Builds the node from positional children in the order n, ft, c, isDup, with the location as
	 * the only annotation.
	 */
	public static final class Factory extends NodeFactory<PabstractDeclaration> {
		public Factory() {}
		public PabstractDeclaration invoke(final Object[] children, final Object[] annotations) {
			return new PabstractDeclaration(children[0], children[1], children[2], children[3], annotations[0]);
		}
	}
}
