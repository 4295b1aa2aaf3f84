/*
 * Builds one labelled atom node of a fragment tree and defines, in shared static tables, every
 * attribute computed on it. The five children are an atom type, a label terminal, an
 * already-decorated constraints node, a bond tree of ordinary branches (fb) and a bond tree of
 * ring bonds. Most attributes either rebuild the node with one child transformed (adding branches
 * or ring bonds, translating labels, sorting branches) or fold values from the node and its two
 * bond trees (pattern strings, definitions, label lists, valency errors, costs). The bond trees
 * receive this decorated node as labelBondingTo, so they can read the parent's atom type. Cost and
 * valency rules also read the inherited incomingBond and the inherited list of all remote bonds.
 */
package react;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.StringCatter;
import common.TerminalRecord;
import common.Thunk;
import common.Util;
import common.exceptions.SilverInternalError;

import core.NMaybe;
import core.NPair;
import core.Pappend;
import core.Pcons;
import core.Perror;
import core.Phead;
import core.Pnil;
import core.Pnull;
import core.Ppair;

import react.atoms.NAtomType;
import react.atoms.NElement;
import react.atoms.PcomputeValency;
import react.atoms.PtranslateAtom;
import react.env.PlookupList;

/**
 * Accessors read the child fields, while the attribute rules live in static arrays that every
 * instance shares.
 */
public final class PfragmentTree extends NFragmentTree {

	/**
	 * These positions index getChild, getChildLazy, childTypes and childInheritedAttributes, and
	 * they must match the constructor's argument order.
	 */
	public static final int i_at = 0;
	public static final int i_l = 1;
	public static final int i_ac = 2;
	public static final int i_fb = 3;
	public static final int i_ringbonds = 4;
	/**
	 * The label child is a raw terminal and ac arrives already decorated, so only at, fb and
	 * ringbonds are decorated by this node.
	 */
	public static final Class<?> [] childTypes = {NAtomType.class,TerminalRecord.class,DecoratedNode.class,NFragmentBondTree.class,NFragmentBondTree.class};
	public static final int num_local_attrs = Init.count_local__ON__react_fragmentTree;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The node never forwards, so this table is only reached through
	 * getForwardInheritedAttributes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only at, fb and ringbonds get inherited-attribute arrays; slots i_l and i_ac stay null
	 * because those children are not decorated here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];static { childInheritedAttributes[i_at] = new Lazy[NAtomType.num_inh_attrs]; childInheritedAttributes[i_fb] = new Lazy[NFragmentBondTree.num_inh_attrs]; childInheritedAttributes[i_ringbonds] = new Lazy[NFragmentBondTree.num_inh_attrs]; }
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Each child field first holds whatever the constructor was given, possibly a thunk. The typed
	 * getters store the result of Util.demand back into the field, so later reads reuse that
	 * result.
	 */
	private Object child_at;
	private Object child_l;
	private Object child_ac;
	private Object child_fb;
	private Object child_ringbonds;
	public final NAtomType getChild_at() { return (NAtomType)(child_at = Util.demand(child_at)); }
	public final TerminalRecord getChild_l() { return (TerminalRecord)(child_l = Util.demand(child_l)); }
	public final DecoratedNode getChild_ac() { return (DecoratedNode)(child_ac = Util.demand(child_ac)); }
	public final NFragmentBondTree getChild_fb() { return (NFragmentBondTree)(child_fb = Util.demand(child_fb)); } 
	public final NFragmentBondTree getChild_ringbonds() { return (NFragmentBondTree)(child_ringbonds = Util.demand(child_ringbonds)); }

	/**
	 * Forces the child through its getter. Any index outside 0 to 4 returns null rather than
	 * throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_at();
			case 1: return getChild_l();
			case 2: return getChild_ac();
			case 3: return getChild_fb();
			case 4: return getChild_ringbonds();
			default: return null;
		}
	}

	/**
	 * Returns the stored field without forcing it, so it may still be unevaluated.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_at;
			case 1: return child_l;
			case 2: return child_ac;
			case 3: return child_fb;
			case 4: return child_ringbonds;
			default: return null;
		}
	}

	@Override public final int getNumberOfChildren() { return 5; }

	//construct from terminals and children for the new node.
	public PfragmentTree(Object c_at, Object c_l, Object c_ac, Object c_fb, Object c_ringbonds) {
		// Arguments are kept exactly as given; nothing is evaluated or checked until a getter or
		// attribute needs it.
		this.child_at = c_at;
		this.child_l = c_l;
		this.child_ac = c_ac;
		this.child_fb = c_fb;
		this.child_ringbonds = c_ringbonds;
	}

	@Override
	public Lazy getSynthesized(final int attr) {
		return synthesizedAttributes[attr];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int local) {
		return localInheritedAttributes[local];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int child) {
		return childInheritedAttributes[child];
	}

	/**
	 * Every attribute is defined directly on this node, so evalForward must never be reached.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production react:fragmentTree erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int inh) {
		return forwardInheritedAttributes[inh];
	}

	@Override
	public Lazy getLocal(final int attrIndex) {
		return localAttributes[attrIndex];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int attrIndex) {
		return occurs_local[attrIndex];
	}

	@Override public String getName() { return "react:fragmentTree"; } 
	public static final NodeFactory<PfragmentTree> factory = new Factory();

	public static final class Factory extends NodeFactory<PfragmentTree> {

		public Factory() {}

		@Override
		public PfragmentTree invoke(final Object[] children, final Object[] annotations) {
			// Children are taken by position in the order at, l, ac, fb, ringbonds. The array
			// needs at least five entries, and annotations are ignored.
			return new PfragmentTree(children[0], children[1], children[2], children[3], children[4]);
		}
	}

	/**
	 * Fills the static tables. It must run before any node of this kind is decorated, or the
	 * lookups return null slots.
	 */
	static void initProductionAttributeDefinitions() { 
		synthesizedAttributes[Init.react_smartsString__ON__react_FragmentTree] = new Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				// Concatenates, in order: the translated atom, the label text, ac's
				// translatedConstraint, the remote bonds that PfindMeInRemoteBonds picks for this
				// label (rendered by PmapTRB), the ring-bond string, and last the branch string.
				// Ring bonds therefore always precede branches in the output.
				return new StringCatter(PtranslateAtom.invoke(Thunk.transformUndecorate(context.childDecoratedLazy(i_at))),new StringCatter(((TerminalRecord)context.childAsIs(i_l)).lexeme,new StringCatter(((StringCatter)((DecoratedNode)context.childAsIs(i_ac)).synthesized(Init.react_translatedConstraint__ON__react_AtomConstraints)),new StringCatter(PmapTRB.invoke(new Thunk<Object>(context) { @Override public final Object doEval() { return PfindMeInRemoteBonds.invoke(((TerminalRecord)context.childAsIs(i_l)).lexeme,context.contextInheritedLazy(Init.react_allRemoteBonds__ON__react_FragmentTree)); }},context.contextInheritedLazy(Init.react_allRemoteBonds__ON__react_FragmentTree)),new StringCatter(((StringCatter)context.childDecorated(i_ringbonds).synthesized(Init.react_smartsString__ON__react_FragmentBondTree)),((StringCatter)context.childDecorated(i_fb).synthesized(Init.react_smartsString__ON__react_FragmentBondTree)))))));
			}
		};
		synthesizedAttributes[Init.react_addToTree__ON__react_FragmentTree] = new Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				// When the label equals the inherited addToLabel, a bondTreeCons holding
				// addFragmentTree and addBondPrefix is placed in front of the unchanged fb, and
				// fb's own addToTree is never asked. Otherwise the request is passed down through
				// fb's addToTree. In both cases ringbonds is copied unchanged.
				return ((TerminalRecord)context.childAsIs(i_l)).lexeme.equals(((StringCatter)context.inherited(Init.react_addToLabel__ON__react_FragmentTree))) ? new PfragmentTree(Thunk.transformUndecorate(context.childDecoratedLazy(i_at)),context.childAsIsLazy(i_l),context.childAsIsLazy(i_ac),new Thunk<Object>(context) { @Override public final Object doEval() { return new PbondTreeCons(context.contextInheritedLazy(Init.react_addFragmentTree__ON__react_FragmentTree),context.contextInheritedLazy(Init.react_addBondPrefix__ON__react_FragmentTree),Thunk.transformUndecorate(context.childDecoratedLazy(i_fb))); }},Thunk.transformUndecorate(context.childDecoratedLazy(i_ringbonds))) : new PfragmentTree(Thunk.transformUndecorate(context.childDecoratedLazy(i_at)),context.childAsIsLazy(i_l),context.childAsIsLazy(i_ac),context.childDecoratedSynthesizedLazy(i_fb,Init.react_addToTree__ON__react_FragmentBondTree),Thunk.transformUndecorate(context.childDecoratedLazy(i_ringbonds)));
			}
		};
		synthesizedAttributes[Init.react_addRingToTree__ON__react_FragmentTree] = new Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				// Unlike addToTree, fb is always rebuilt through its own addRingToTree. On a label
				// match a remoteBondTreeCons with addRemoteLabel and addBondPrefix is also put in
				// front of ringbonds, which are never searched further.
				return ((TerminalRecord)context.childAsIs(i_l)).lexeme.equals(((StringCatter)context.inherited(Init.react_addToLabel__ON__react_FragmentTree))) ? new PfragmentTree(Thunk.transformUndecorate(context.childDecoratedLazy(i_at)),context.childAsIsLazy(i_l),context.childAsIsLazy(i_ac),context.childDecoratedSynthesizedLazy(i_fb,Init.react_addRingToTree__ON__react_FragmentBondTree),new Thunk<Object>(context) { @Override public final Object doEval() { return new PremoteBondTreeCons(context.contextInheritedLazy(Init.react_addRemoteLabel__ON__react_FragmentTree),context.contextInheritedLazy(Init.react_addBondPrefix__ON__react_FragmentTree),Thunk.transformUndecorate(context.childDecoratedLazy(i_ringbonds))); }}) : new PfragmentTree(Thunk.transformUndecorate(context.childDecoratedLazy(i_at)),context.childAsIsLazy(i_l),context.childAsIsLazy(i_ac),context.childDecoratedSynthesizedLazy(i_fb,Init.react_addRingToTree__ON__react_FragmentBondTree),Thunk.transformUndecorate(context.childDecoratedLazy(i_ringbonds)));
			}
		};
		localAttributes[Init.labelLookup__ON__react_fragmentTree] = new Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				// Produces the list of translations recorded for this label text in the inherited
				// labelTranslations; newLabel and translatedLabel both read it.
				return PlookupList.invoke(((TerminalRecord)context.childAsIs(i_l)).lexeme,context.contextInheritedLazy(Init.react_labelTranslations__ON__react_FragmentTree));
			}
		};
		localAttributes[Init.newLabel__ON__react_fragmentTree] = new Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				// With no translation, the original terminal is reused. Otherwise a new terminal
				// takes the first translation as its text but keeps the original location, so
				// positions still point at the source label.
				return Pnull.invoke(context.localAsIsLazy(Init.labelLookup__ON__react_fragmentTree)).booleanValue() ? ((TerminalRecord)context.childAsIs(i_l)) : new TerminalRecord(((StringCatter)Phead.invoke(context.localAsIsLazy(Init.labelLookup__ON__react_fragmentTree))),((TerminalRecord)context.childAsIs(i_l)).location);
			}
		};
		synthesizedAttributes[Init.react_translateLabels__ON__react_FragmentTree] = new Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				// Rebuilds the node with the new label and the labels of both bond trees
				// translated, leaving the atom and constraints as they were.
				return new PfragmentTree(Thunk.transformUndecorate(context.childDecoratedLazy(i_at)),context.localAsIsLazy(Init.newLabel__ON__react_fragmentTree),context.childAsIsLazy(i_ac),context.childDecoratedSynthesizedLazy(i_fb,Init.react_translateLabels__ON__react_FragmentBondTree),context.childDecoratedSynthesizedLazy(i_ringbonds,Init.react_translateLabels__ON__react_FragmentBondTree));
			}
		};
		synthesizedAttributes[Init.react_translatedLabel__ON__react_FragmentTree] = new Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				// Yields the first entry of the lookup list, without the fallback that newLabel
				// applies.
				return ((StringCatter)Phead.invoke(context.localAsIsLazy(Init.labelLookup__ON__react_fragmentTree)));
			}
		};
		synthesizedAttributes[Init.react_atomType__ON__react_FragmentTree] = new Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				// Exposes the decorated atom type so that bond-tree code holding this node as
				// labelBondingTo can read its patternCost.
				return context.childDecorated(i_at);
			}
		};
		synthesizedAttributes[Init.react_defs__ON__react_FragmentTree] = new Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				// The list order is this node's atom definition, built from the label text and
				// this decorated node, then fb's definitions, then ringbonds' definitions.
				return Pappend.invoke(new Thunk<Object>(context) { @Override public final Object doEval() { return Pcons.invoke(new Thunk<Object>(context) { @Override public final Object doEval() { return new PatomDef(((TerminalRecord)context.childAsIs(i_l)).lexeme,context); }},context.childDecoratedSynthesizedLazy(i_fb,Init.react_defs__ON__react_FragmentBondTree)); }},context.childDecoratedSynthesizedLazy(i_ringbonds,Init.react_defs__ON__react_FragmentBondTree));
			}
		};
		synthesizedAttributes[Init.react_topTreeLabel__ON__react_FragmentTree] = new Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				return ((TerminalRecord)context.childAsIs(i_l)).lexeme;
			}
		};
		synthesizedAttributes[Init.react_newLabels__ON__react_FragmentTree] = new Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				// Holds this label followed by fb's new labels; labels reachable only through
				// ringbonds are not included.
				return Pappend.invoke(new Thunk<Object>(context) { @Override public final Object doEval() { return Pcons.invoke(((TerminalRecord)context.childAsIs(i_l)).lexeme,new Thunk<Object>(context) { @Override public final Object doEval() { return Pnil.invoke(); }}); }},context.childDecoratedSynthesizedLazy(i_fb,Init.react_newLabels__ON__react_FragmentBondTree));
			}
		};
		childInheritedAttributes[i_fb][Init.react_labelBondingTo__ON__react_FragmentBondTree] = new Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				// Hands the bond trees this decorated node itself, giving them access to its
				// synthesized attributes such as atomType.
				return context;
			}
		};
		childInheritedAttributes[i_ringbonds][Init.react_labelBondingTo__ON__react_FragmentBondTree] = new Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				return context;
			}
		};
		synthesizedAttributes[Init.react_remoteBonds__ON__react_FragmentTree] = new Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				// Adds nothing of its own: fb's remote bonds come first, then those of ringbonds.
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_fb,Init.react_remoteBonds__ON__react_FragmentBondTree),context.childDecoratedSynthesizedLazy(i_ringbonds,Init.react_remoteBonds__ON__react_FragmentBondTree));
			}
		};
		synthesizedAttributes[Init.react_queryAtomType__ON__react_FragmentTree] = new Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				// Gives a one-element list holding this atom type when the label equals the
				// inherited queryLabel, followed by the matches from fb; ringbonds is not
				// searched.
				return Pappend.invoke(new Thunk<Object>(context) { @Override public final Object doEval() { return ((TerminalRecord)context.childAsIs(i_l)).lexeme.equals(((StringCatter)context.inherited(Init.react_queryLabel__ON__react_FragmentTree))) ? Pcons.invoke(Thunk.transformUndecorate(context.childDecoratedLazy(i_at)),new Thunk<Object>(context) { @Override public final Object doEval() { return Pnil.invoke(); }}) : Pnil.invoke(); }},context.childDecoratedSynthesizedLazy(i_fb,Init.react_queryAtomType__ON__react_FragmentBondTree));
			}
		};
		synthesizedAttributes[Init.react_containsComposite__ON__react_FragmentTree] = new Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				// The base element is decorated here with this node as parent and no inherited
				// attributes. Because of short-circuit OR, fb is only consulted when the element
				// is not composite, and ringbonds is never consulted.
				return (((Boolean)((NElement)context.childDecorated(i_at).synthesized(react.atoms.Init.react_atoms_baseElement__ON__react_atoms_AtomType)).decorate(context,(Lazy[])null).synthesized(react.atoms.Init.react_atoms_isComposite__ON__react_atoms_Element)).booleanValue() || ((Boolean)context.childDecorated(i_fb).synthesized(Init.react_containsComposite__ON__react_FragmentBondTree)).booleanValue());
			}
		};
		synthesizedAttributes[Init.react_containsAtomConstraints__ON__react_FragmentTree] = new Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				// Matches on ac. Only atomConstraintsNone yields false; forwarding productions are
				// followed until one matches, and any other shape falls through to true. A false
				// result then defers to fb's answer.
				return (((Boolean)new Thunk<Object>(context) { @Override public final Object doEval() { final Thunk<Object> fail = new Thunk<Object>(context) { @Override public final Object doEval() { return true; }}; return new PatternLazy<DecoratedNode,Boolean>() { public final Boolean eval(final DecoratedNode context,DecoratedNode scrutineeIter) {
							while(true) {
								final Node scrutineeNode = scrutineeIter.undecorate();
								if(scrutineeNode instanceof PatomConstraintsNone) {
									return false;
								}
								if(scrutineeIter.undecorate().hasForward()) {
									scrutineeIter = scrutineeIter.forward();
									continue;
								}
								return ((Boolean)fail.eval()).booleanValue();
							}
						}
					}.eval(context,(DecoratedNode)context.childAsIs(i_ac)); }}.eval()).booleanValue() || ((Boolean)context.childDecorated(i_fb).synthesized(Init.react_containsAtomConstraints__ON__react_FragmentBondTree)).booleanValue());
			}
		};
		// The same create-if-absent check appears before setBase and before addPiece, so the
		// collection object exists whichever step runs first.
		if(synthesizedAttributes[Init.react_valencyErrors__ON__react_FragmentTree] == null) {
			synthesizedAttributes[Init.react_valencyErrors__ON__react_FragmentTree] = new CAvalencyErrors(Init.react_valencyErrors__ON__react_FragmentTree);
		}
		((CollectionAttribute)synthesizedAttributes[Init.react_valencyErrors__ON__react_FragmentTree]).setBase(new Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				return (ConsCell)context.childDecorated(i_fb).synthesized(Init.react_valencyErrors__ON__react_FragmentBondTree);
			}
		});
		localAttributes[Init.computedBonds__ON__react_fragmentTree] = new Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				// The total is the incoming bond's valencyBondOrder (0 when incomingBond is not a
				// Just), plus fb's sumBondValency, plus ringbonds' sumBondValency, plus
				// PsumRemoteRingBonds over the remote bonds found for this label. For example, 1 +
				// 2 + 1 + 1 gives 5.
				return ((Integer)(((Boolean)((NMaybe)context.inherited(Init.react_incomingBond__ON__react_FragmentTree)).decorate(context,(Lazy[])null).synthesized(core.Init.core_isJust__ON__core_Maybe)).booleanValue() ? ((Integer)((NBondPrefix)((NMaybe)context.inherited(Init.react_incomingBond__ON__react_FragmentTree)).decorate(context,(Lazy[])null).synthesized(core.Init.core_fromJust__ON__core_Maybe)).decorate(context,(Lazy[])null).synthesized(Init.react_valencyBondOrder__ON__react_BondPrefix)) : 0)+((Integer)context.childDecorated(i_fb).synthesized(Init.react_sumBondValency__ON__react_FragmentBondTree))+((Integer)context.childDecorated(i_ringbonds).synthesized(Init.react_sumBondValency__ON__react_FragmentBondTree))+((Integer)PsumRemoteRingBonds.invoke(new Thunk<Object>(context) { @Override public final Object doEval() { return PfindMeInRemoteBonds.invoke(((TerminalRecord)context.childAsIs(i_l)).lexeme,context.contextInheritedLazy(Init.react_allRemoteBonds__ON__react_FragmentTree)); }},context.contextInheritedLazy(Init.react_allRemoteBonds__ON__react_FragmentTree))));
			}
		};
		if(synthesizedAttributes[Init.react_valencyErrors__ON__react_FragmentTree] == null) {
			synthesizedAttributes[Init.react_valencyErrors__ON__react_FragmentTree] = new CAvalencyErrors(Init.react_valencyErrors__ON__react_FragmentTree);
		}
		((CollectionAttribute)synthesizedAttributes[Init.react_valencyErrors__ON__react_FragmentTree]).addPiece(new Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				// Reports an error only when computeValency is strictly below computedBonds, the
				// base element is not composite, aromaticity is not 1 and the element's valency is
				// not 6. With an allowed 4 and 5 computed bonds, label X gives "label X has 5
				// bonds which exceeds the 4 it is allowed". Any other case adds an empty list.
				return PcomputeValency.invoke(Thunk.transformUndecorate(context.childDecoratedLazy(i_at))) < ((Integer)context.localAsIs(Init.computedBonds__ON__react_fragmentTree)) && !((Boolean)((NElement)context.childDecorated(i_at).synthesized(react.atoms.Init.react_atoms_baseElement__ON__react_atoms_AtomType)).decorate(context,(Lazy[])null).synthesized(react.atoms.Init.react_atoms_isComposite__ON__react_atoms_Element)).booleanValue() && !(((Integer)context.childDecorated(i_at).synthesized(react.atoms.Init.react_atoms_aromaticity__ON__react_atoms_AtomType))).equals(1) && !(((Integer)((NElement)context.childDecorated(i_at).synthesized(react.atoms.Init.react_atoms_baseElement__ON__react_atoms_AtomType)).decorate(context,(Lazy[])null).synthesized(react.atoms.Init.react_atoms_valency__ON__react_atoms_Element))).equals(6) ? Pcons.invoke(new Thunk<Object>(context) { @Override public final Object doEval() { return new StringCatter(new StringCatter("label "),new StringCatter(((TerminalRecord)context.childAsIs(i_l)).lexeme,new StringCatter(new StringCatter(" has "),new StringCatter(new StringCatter(String.valueOf(((Integer)context.localAsIs(Init.computedBonds__ON__react_fragmentTree)))),new StringCatter(new StringCatter(" bonds which exceeds the "),new StringCatter(new StringCatter(String.valueOf(PcomputeValency.invoke(Thunk.transformUndecorate(context.childDecoratedLazy(i_at))))),new StringCatter(" it is allowed"))))))); }},new Thunk<Object>(context) { @Override public final Object doEval() { return Pnil.invoke(); }}) : Pnil.invoke();
			}
		});
		synthesizedAttributes[Init.react_atoms_patternCost__ON__react_FragmentTree] = new Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				// The cost is 10000 times the atom's patternCost, plus one edge cost taken from
				// the first entry of fb.
				return ((10000*((Integer)context.childDecorated(i_at).synthesized(react.atoms.Init.react_atoms_patternCost__ON__react_atoms_AtomType)))+new PatternLazy<DecoratedNode,Integer>() { public final Integer eval(final DecoratedNode context,DecoratedNode scrutineeIter) {
							while(true) {
								final DecoratedNode scrutinee = scrutineeIter;
								final Node scrutineeNode = scrutineeIter.undecorate();
								// For a non-empty fb, the edge to the first branch is priced as
								// 1000 times its bond-prefix cost plus the branch atom's cost. The
								// parent edge is priced the same way, from incomingBond and the
								// labelBondingTo atom.
								if(scrutineeNode instanceof PbondTreeCons) {
									final Thunk<Object> oftSource = new Thunk<Object>(context) { @Override public final Object doEval() { return scrutinee.childDecorated(0); }};
									final Thunk<Object> obpSource = new Thunk<Object>(context) { @Override public final Object doEval() { return scrutinee.childDecorated(1); }};
									return (Integer)new Thunk<Object>(context) { @Override public final Object doEval() { final Thunk<Object> obp = new Thunk<Object>(context) { @Override public final Object doEval() { return ((DecoratedNode)obpSource.eval()); }}; return (Integer)new Thunk<Object>(context) { @Override public final Object doEval() { final Thunk<Object> oft = new Thunk<Object>(context) { @Override public final Object doEval() { return ((DecoratedNode)oftSource.eval()); }}; return (Integer)new Thunk<Object>(context) { @Override public final Object doEval() { final Thunk<Object> parentCost = new Thunk<Object>(context) { @Override public final Object doEval() { return ((1000*((Integer)((NBondPrefix)((NMaybe)context.inherited(Init.react_incomingBond__ON__react_FragmentTree)).decorate(context,(Lazy[])null).synthesized(core.Init.core_fromJust__ON__core_Maybe)).decorate(context,(Lazy[])null).synthesized(Init.react_atoms_patternCost__ON__react_BondPrefix)))+((Integer)((DecoratedNode)((DecoratedNode)context.inherited(Init.react_labelBondingTo__ON__react_FragmentTree)).synthesized(Init.react_atomType__ON__react_FragmentTree)).synthesized(react.atoms.Init.react_atoms_patternCost__ON__react_atoms_AtomType))); }};
																// The parent edge is chosen only when incomingBond
																// is a Just and its cost is strictly lower.
																// Short-circuit evaluation keeps fromJust from being
																// forced on Nothing. For example, parent
																// 1000*1+3=1003 against child 1000*2+4=2004 picks
																// 1003, so an atom cost of 2 totals 21003.
																final Thunk<Object> childCost = new Thunk<Object>(context) { @Override public final Object doEval() { return ((1000*((Integer)((DecoratedNode)obp.eval()).synthesized(Init.react_atoms_patternCost__ON__react_BondPrefix)))+((Integer)((DecoratedNode)((DecoratedNode)oft.eval()).synthesized(Init.react_atomType__ON__react_FragmentTree)).synthesized(react.atoms.Init.react_atoms_patternCost__ON__react_atoms_AtomType))); }}; return (((Boolean)((NMaybe)context.inherited(Init.react_incomingBond__ON__react_FragmentTree)).decorate(context,(Lazy[])null).synthesized(core.Init.core_isJust__ON__core_Maybe)).booleanValue() && ((Integer)parentCost.eval())<((Integer)childCost.eval())) ? ((Integer)parentCost.eval()) : ((Integer)childCost.eval()); }}.eval(); }}.eval(); }}.eval();
								}
								// With no branches, only the parent edge can count, and it is 0
								// for a node without an incoming bond.
								if(scrutineeNode instanceof PbondTreeNil) {
									return ((Boolean)((NMaybe)context.inherited(Init.react_incomingBond__ON__react_FragmentTree)).decorate(context,(Lazy[])null).synthesized(core.Init.core_isJust__ON__core_Maybe)).booleanValue() ? ((1000*((Integer)((NBondPrefix)((NMaybe)context.inherited(Init.react_incomingBond__ON__react_FragmentTree)).decorate(context,(Lazy[])null).synthesized(core.Init.core_fromJust__ON__core_Maybe)).decorate(context,(Lazy[])null).synthesized(Init.react_atoms_patternCost__ON__react_BondPrefix)))+((Integer)((DecoratedNode)((DecoratedNode)context.inherited(Init.react_labelBondingTo__ON__react_FragmentTree)).synthesized(Init.react_atomType__ON__react_FragmentTree)).synthesized(react.atoms.Init.react_atoms_patternCost__ON__react_atoms_AtomType))) : 0;
								}
								// Any other production is unwrapped through its forward and
								// matched again.
								if(scrutineeIter.undecorate().hasForward()) {
									scrutineeIter = scrutineeIter.forward();
									continue;
								}
								// Reached only when the forward chain ends without reaching
								// bondTreeCons or bondTreeNil; Perror raises the error.
								return (Integer)Perror.invoke(new StringCatter("Error: pattern match failed at react 'FragmentTree.sv', 235, 8\n"));
							}
						}
					}.eval(context,context.childDecorated(i_fb)));
			}
		};
		synthesizedAttributes[Init.react_optimizeFragmentTree__ON__react_FragmentTree] = new Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				// Only the branch tree is optimized and then reordered by PsortBondTree; ringbonds
				// and this node's own parts are copied unchanged.
				return new PfragmentTree(Thunk.transformUndecorate(context.childDecoratedLazy(i_at)),context.childAsIsLazy(i_l),context.childAsIsLazy(i_ac),new Thunk<Object>(context) { @Override public final Object doEval() { return PsortBondTree.invoke(context.childDecoratedSynthesizedLazy(i_fb,Init.react_optimizeFragmentTree__ON__react_FragmentBondTree)); }},Thunk.transformUndecorate(context.childDecoratedLazy(i_ringbonds)));
			}
		};
		synthesizedAttributes[Init.react_minimumCostElement__ON__react_FragmentTree] = new Lazy() { 
			@Override
			public final Object eval(final DecoratedNode context) {
				// Keeps fb's (cost, list) pair only when its list is non-empty and its cost is
				// strictly below this node's patternCost. Otherwise it returns this node's
				// patternCost with an empty list, so a tie favours this node.
				return !Pnull.invoke(new Thunk<Object>(context) { @Override public final Object doEval() { return ((ConsCell)((NPair)context.childDecorated(i_fb).synthesized(Init.react_minimumCostElement__ON__react_FragmentBondTree)).decorate(context,(Lazy[])null).synthesized(core.Init.core_snd__ON__core_Pair)); }}).booleanValue() && ((Integer)((NPair)context.childDecorated(i_fb).synthesized(Init.react_minimumCostElement__ON__react_FragmentBondTree)).decorate(context,(Lazy[])null).synthesized(core.Init.core_fst__ON__core_Pair))<((Integer)context.synthesized(Init.react_atoms_patternCost__ON__react_FragmentTree)) ? (NPair)context.childDecorated(i_fb).synthesized(Init.react_minimumCostElement__ON__react_FragmentBondTree) : new Ppair(context.contextSynthesizedLazy(Init.react_atoms_patternCost__ON__react_FragmentTree),new Thunk<Object>(context) { @Override public final Object doEval() { return Pnil.invoke(); }});
			}
		};
	}
	
}
