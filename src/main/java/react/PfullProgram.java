/*
 * Defines the root node of a parsed reaction program, which has one Program child, and the rules
 * for its attributes. The lazy rules live in static tables shared by every instance, and
 * initProductionAttributeDefinitions must fill those tables before any decorated node asks for a
 * value. Some values pass down to the child: rule numbering, the total rule count, whether
 * thermochemistry is present and the chosen preferred units. Other values come back up from the
 * child: its error list, its file list and many text fragments. These are combined into one C++
 * program text with a main function, and unit-related errors are added. The unit locals tus, vu
 * and similar collect the unit choices reported by the child, so the program declares at most one
 * preferred time, volume and mole unit. Each kind falls back to a default when no unit is
 * declared.
 */
package react;

import common.AttributeSection;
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

import core.Pappend;
import core.Pcons;
import core.Pfoldr;
import core.Phead;
import core.PlistLength;
import core.Ploc;
import core.Pmap;
import core.Pnil;
import core.Pnull;
import core.Ptail;

import react.constants.NMoleUnits;
import react.constants.NTimeUnits;
import react.constants.NVolumeUnits;
import react.constants.PmolMol;
import react.constants.PtimeSec;
import react.constants.PvolumeL;
import react.constraints.molecule.PgetExprsAll;
import react.env.PbogusLocation;
import react.env.Perr;

/**
 * Production with no forward: every attribute is answered from the static tables below, indexed by
 * the attribute numbers kept in Init.
 */
public final class PfullProgram extends NCompleteProgram {
	/**
	 * Slot of the single Program child, used both in getChild and as the row of
	 * childInheritedAttributes.
	 */
	public static final int i_p = 0;

	/**
	 * One entry per child, in the same order as i_p.
	 */
	public static final Class<?>[] childTypes;
	static {
		childTypes = new Class<?>[] { NProgram.class };
	}

	/**
	 * Number of local attributes; it sizes both occurs_local and the two local tables below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__react_fullProgram;
	public static final String[] occurs_local = new String[PfullProgram.num_local_attrs];
	/**
	 * Indexed by CompleteProgram inherited-attribute numbers; it is consulted only through
	 * getForwardInheritedAttributes, and this production never forwards.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NCompleteProgram.num_inh_attrs];
	/**
	 * Indexed by CompleteProgram synthesized-attribute numbers; initProductionAttributeDefinitions
	 * fills errors, translation and allFiles.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NCompleteProgram.num_syn_attrs];
	/**
	 * One row per child, each sized to the Program nonterminal's inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		childInheritedAttributes[i_p] = new Lazy[NProgram.num_inh_attrs];
	}
	/**
	 * Rules for the locals tus, tu, vus, vu, mus and mu, indexed by their Init keys.
	 */
	public static final Lazy[] localAttributes = new Lazy[PfullProgram.num_local_attrs];
	/**
	 * Rows start null, since Java arrays default to null, and this file never assigns one.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[PfullProgram.num_local_attrs][];

	/**
	 * Holds either the child as passed to the constructor or, after getChild_p, its demanded
	 * value.
	 */
	private Object child_p;

	/**
	 * Stores the child without evaluating it, so building the node costs nothing until the child
	 * is read.
	 */
	public PfullProgram(final Object c_p) {
		super();

		this.child_p = c_p;

	}

	public final NProgram getChild_p() {
		// Writing the demanded value back into child_p means later calls skip re-evaluation and
		// get the same object.
		return (NProgram)(child_p = Util.demand(child_p));
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 is the only child; any other index yields null rather than an exception.
		switch(index) {
			case 0:
				return this.getChild_p();
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, returns child_p as stored, so a child not yet demanded stays
		// unevaluated.
		switch(index) {
			case 0:
				return this.child_p;
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Returns null for any synthesized attribute this production never defines.
		return PfullProgram.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PfullProgram.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PfullProgram.childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// Must stay false; evalForward below throws if the node is ever asked to forward.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production react:fullProgram erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PfullProgram.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PfullProgram.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PfullProgram.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PfullProgram.occurs_local[index];
	}

	@Override
	public String getName() {
		return "react:fullProgram";
	}

	/**
	 * Must run before any evaluation, since until then every table slot is null. Plain slots are
	 * assigned directly, while the errors collection is built from a base plus three added pieces.
	 */
	static void initProductionAttributeDefinitions() {
		// Whichever step reaches the errors slot first creates the collection, so the base and all
		// three pieces end up on the same object whatever their order.
		if(synthesizedAttributes[Init.react_errors__ON__react_CompleteProgram] == null) {
			synthesizedAttributes[Init.react_errors__ON__react_CompleteProgram] = new CAerrors(Init.react_errors__ON__react_CompleteProgram);
		}
		((CollectionAttribute)synthesizedAttributes[Init.react_errors__ON__react_CompleteProgram]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The base of the error collection is the child's own error list; the pieces added
				// below are appended to it.
				return (ConsCell)context.childDecorated(i_p).synthesized(Init.react_errors__ON__react_Program);
			}
		});
		// The output text is built as one nested chain of concatenations. Its parts, in order, are
		// the fixed includes, the child's declarations, a global-constraint function, a dummy
		// thermo correlation and main. Main reads reactants.txt, sizes kineticFns and runs the
		// child's translation. It then sets up the network, optionally calls setKinetics, and runs
		// pre-generation code. Next it either runs the child's network-retrieval code or calls
		// GenerateNetwork. It finishes with post-generation, lumping, storage, printing and
		// post-process code, followed by the catch blocks.
		PfullProgram.synthesizedAttributes[Init.react_translation__ON__react_CompleteProgram] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// kineticFns gets totalNumOfRules plus ruleCountReconstructed entries, for example
				// 3 + 2 gives "kineticFns(5);". SetCalcThermo prints "false" only when
				// hasThermoChem is false. setKinetics appears only when needKinetics is true. The
				// generation call comes from getNetworkTrans when takeNetwork is true, otherwise
				// "GenerateNetwork();" is written.
				return new StringCatter(new StringCatter("#include <iostream>\n#include <fstream>\n#include <cstring>\n#include <cmath>\n#include <map>\n#include <vector>\n\n#include \"output.h\"\nusing namespace std;\n\n"), new StringCatter((StringCatter)context.childDecorated(i_p).synthesized(Init.react_transdcls__ON__react_Program), new StringCatter(new StringCatter("bool checkCglobalConstraints(const Molecule& m0) {\n  return "), new StringCatter(PgetExprsAll.invoke(context.childDecoratedSynthesizedLazy(i_p, Init.react_allGlobalConstraints__ON__react_Program)), new StringCatter(new StringCatter(";\n}\n"), new StringCatter(new StringCatter("bool DummyFunctionForThermoCorrelation(const Molecule& m0, double& EnthalpyA, double& EnthalpyB, double& EntropyA, double& EntropyB) { return true;}\n"), new StringCatter(new StringCatter("ThermoCorrelationPtr ThermoGA::CorrelationPtr = &DummyFunctionForThermoCorrelation;\n bool ThermoGA::HasCorrelationsForThermo = false;\n"), new StringCatter(new StringCatter("\nint main()\n"), new StringCatter(new StringCatter("{\n"), new StringCatter(new StringCatter("   char *programName = \""), new StringCatter((StringCatter)context.inherited(Init.react_programName__ON__react_CompleteProgram), new StringCatter(new StringCatter("\";\n"), new StringCatter(new StringCatter("   list<string> reactantlist;\n  vector<string> CompositeAtomsList;\n  vector<pair<string,SiteType> > CompositeSiteList;\n ifstream reactantfile(\"reactants.txt\");\n   string line;\n   if (reactantfile.is_open())\n   {\n      while (! reactantfile.eof() )\n"), new StringCatter(new StringCatter("      {\n         getline (reactantfile,line);\n         if (line!=\"\")\n            reactantlist.push_back(line);\n      }\n      reactantfile.close();\n   }\n   else cout << \"Unable to open reactants.txt, so skipping reactant input from file\"<<endl;\n"), new StringCatter(new StringCatter("vector<Reactiontype> Rtypelist;\n"), new StringCatter(new StringCatter("vector<KineticParamPtr> kineticFns("), new StringCatter(new StringCatter(String.valueOf(Integer.valueOf(((Integer)context.childDecorated(i_p).inherited(Init.react_totalNumOfRules__ON__react_Program)).intValue() + ((Integer)context.childDecorated(i_p).synthesized(Init.react_ruleCountReconstructed__ON__react_Program)).intValue()))), new StringCatter(new StringCatter(");\n"), new StringCatter((StringCatter)context.childDecorated(i_p).synthesized(Init.react_translation__ON__react_Program), new StringCatter(new StringCatter("  \n"), new StringCatter(new StringCatter("   if (reactantlist.size() == 0)\n"), new StringCatter(new StringCatter("   {\n"), new StringCatter(new StringCatter("      cout<<\"No reactants specified!\"<<endl;\n"), new StringCatter(new StringCatter("      return -1;\n"), new StringCatter(new StringCatter("   }\n\n"), new StringCatter(new StringCatter("   try\n"), new StringCatter(new StringCatter("   {\n"), new StringCatter(new StringCatter("      list<string>::iterator it;\n"), new StringCatter(new StringCatter("      for (it=reactantlist.begin();it!=reactantlist.end();it++)\n"), new StringCatter(new StringCatter("      {\n"), new StringCatter(new StringCatter("          throwsmileserror(*it);\n"), new StringCatter(new StringCatter("      }\n"), new StringCatter(new StringCatter("      rxn_net_gen test_network;\n"), new StringCatter(new StringCatter("      test_network.AddInitialReactants(reactantlist);\n"), new StringCatter(new StringCatter("      test_network.AddReactionRules(Rtypelist);\n"), new StringCatter(new StringCatter("      test_network.AddGlobalConstraints(&checkCglobalConstraints);\n"), new StringCatter(new StringCatter("      test_network.AddLumpingStrategy(L);\n"), new StringCatter(new StringCatter("      test_network.AddCompositeSites(CompositeSiteList);\n"), new StringCatter(new StringCatter("      test_network.SetCalcThermo("), new StringCatter(!((Boolean)context.childDecorated(i_p).inherited(Init.react_hasThermoChem__ON__react_Program)).booleanValue() ? new StringCatter("false") : new StringCatter("true"), new StringCatter(new StringCatter(");\n"), new StringCatter(((Boolean)context.childDecorated(i_p).synthesized(Init.react_needKinetics__ON__react_Program)).booleanValue() ? new StringCatter("      test_network.setKinetics(kineticFns);\n") : new StringCatter(""), new StringCatter((StringCatter)context.childDecorated(i_p).synthesized(Init.react_transPreGen__ON__react_Program), new StringCatter(((Boolean)context.childDecorated(i_p).synthesized(Init.react_takeNetwork__ON__react_Program)).booleanValue() ? (StringCatter)context.childDecorated(i_p).synthesized(Init.react_getNetworkTrans__ON__react_Program) : new StringCatter("      test_network.GenerateNetwork();\n"), new StringCatter((StringCatter)context.childDecorated(i_p).synthesized(Init.react_transPostGen__ON__react_Program), new StringCatter(new StringCatter("      if(L.shoudLump()) test_network.SetAllLumpedRxns();\n"), new StringCatter((StringCatter)context.childDecorated(i_p).synthesized(Init.react_storeNetworkTrans__ON__react_Program), new StringCatter(new StringCatter("      test_network.print_rxnlist();\n"), new StringCatter(new StringCatter("      int d = 0;\n"), new StringCatter((StringCatter)context.childDecorated(i_p).synthesized(Init.react_transPostProcess__ON__react_Program), new StringCatter(new StringCatter("   }\n"), new StringCatter(new StringCatter("   catch (pair<string, int> error)\n"), new StringCatter(new StringCatter("   {\n"), new StringCatter(new StringCatter("      catchsmileserror (error);\n"), new StringCatter(new StringCatter("   }\n"), new StringCatter(new StringCatter("   catch (pair<string,string> c)\n"), new StringCatter(new StringCatter("   {\n"), new StringCatter(new StringCatter("      cout<<\"SMILES \"<<c.first<<\"has an unidentified character: \"<<c.second<<endl;\n"), new StringCatter(new StringCatter("   }\n"), new StringCatter(new StringCatter("   catch (int er)\n"), new StringCatter(new StringCatter("   {\n"), new StringCatter(new StringCatter("      if (er==1) cout<<\"exiting execution!\"<<endl;\n"), new StringCatter(new StringCatter("   }\n"), new StringCatter(new StringCatter("   return 0;\n"), new StringCatter("}\n")))))))))))))))))))))))))))))))))))))))))))))))))))))))))))))))));
			}
		};
		// Rule numbering in the child starts from zero at the root.
		childInheritedAttributes[i_p][Init.react_rulePositionNumber__ON__react_Program] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return Integer.valueOf(0);
			}
		};
		childInheritedAttributes[i_p][Init.react_totalNumOfRules__ON__react_Program] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The total passed down is the child's own ruleCount, so the child sees the count
				// it produced itself.
				return (Integer)context.childDecorated(i_p).synthesized(Init.react_ruleCount__ON__react_Program);
			}
		};
		PfullProgram.synthesizedAttributes[Init.react_allFiles__ON__react_CompleteProgram] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The file list is passed up from the child unchanged.
				return (ConsCell)context.childDecorated(i_p).synthesized(Init.react_allFiles__ON__react_Program);
			}
		};
		// tus: the time units found in every preferred-units entry of the child, flattened into
		// one list.
		PfullProgram.localAttributes[Init.tus__ON__react_fullProgram] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Folding append over the mapped lists concatenates them in order, for example
				// [[min], [], [h]] becomes [min, h]; empty input gives nil.
				return (ConsCell)Pfoldr.invoke(Pappend.factory, new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
						return Pnil.invoke();
					}
				}, new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
						return Pmap.invoke(new AttributeSection.Undecorated<Object>(Init.react_setTimeUnit__ON__react_UnitsList), this.context.childDecoratedSynthesizedLazy(i_p, Init.react_setPreferredUnits__ON__react_Program));
					}
				});
			}
		};
		// tu: the first declared time unit, or seconds when tus is empty.
		PfullProgram.localAttributes[Init.tu__ON__react_fullProgram] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Only the head is used; extra entries are reported as an error by the collection
				// piece further down.
				return Pnull.invoke(context.localAsIsLazy(Init.tus__ON__react_fullProgram)) ? new PtimeSec(new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
						// The default unit's terminal has the text "s" and a location with "??"
						// and -1 fields rather than a real source position.
						return new TerminalRecord(new StringCatter("s"), new Ploc(new StringCatter("??"), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1)));
					}
				}, new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
						return PbogusLocation.invoke();
					}
				}) : (NTimeUnits)Phead.invoke(context.localAsIsLazy(Init.tus__ON__react_fullProgram));
			}
		};
		// vus: volume units gathered the same way as tus, from the same child list.
		PfullProgram.localAttributes[Init.vus__ON__react_fullProgram] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return (ConsCell)Pfoldr.invoke(Pappend.factory, new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
						return Pnil.invoke();
					}
				}, new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
						return Pmap.invoke(new AttributeSection.Undecorated<Object>(Init.react_setVolumeUnit__ON__react_UnitsList), this.context.childDecoratedSynthesizedLazy(i_p, Init.react_setPreferredUnits__ON__react_Program));
					}
				});
			}
		};
		// vu: the first declared volume unit, or litres ("L") when none is declared.
		PfullProgram.localAttributes[Init.vu__ON__react_fullProgram] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return Pnull.invoke(context.localAsIsLazy(Init.vus__ON__react_fullProgram)) ? new PvolumeL(new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
						return new TerminalRecord(new StringCatter("L"), new Ploc(new StringCatter("??"), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1)));
					}
				}, new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
						return PbogusLocation.invoke();
					}
				}) : (NVolumeUnits)Phead.invoke(context.localAsIsLazy(Init.vus__ON__react_fullProgram));
			}
		};
		// mus: mole units gathered the same way as tus.
		PfullProgram.localAttributes[Init.mus__ON__react_fullProgram] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return (ConsCell)Pfoldr.invoke(Pappend.factory, new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
						return Pnil.invoke();
					}
				}, new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
						return Pmap.invoke(new AttributeSection.Undecorated<Object>(Init.react_setMoleUnit__ON__react_UnitsList), this.context.childDecoratedSynthesizedLazy(i_p, Init.react_setPreferredUnits__ON__react_Program));
					}
				});
			}
		};
		// mu: the first declared mole unit, or "mol" when none is declared.
		PfullProgram.localAttributes[Init.mu__ON__react_fullProgram] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return Pnull.invoke(context.localAsIsLazy(Init.mus__ON__react_fullProgram)) ? new PmolMol(new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
						return new TerminalRecord(new StringCatter("mol"), new Ploc(new StringCatter("??"), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1)));
					}
				}, new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
						return PbogusLocation.invoke();
					}
				}) : (NMoleUnits)Phead.invoke(context.localAsIsLazy(Init.mus__ON__react_fullProgram));
			}
		};
		childInheritedAttributes[i_p][Init.react_hasThermoChem__ON__react_Program] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The flag passed down is the thermoChemPresent value computed by the child
				// itself, under the additivity attribute.
				return (Boolean)context.childDecorated(i_p).synthesized(react.additivity.Init.react_additivity_thermoChemPresent__ON__react_Program);
			}
		};
		childInheritedAttributes[i_p][Init.react_preferredUnits__ON__react_Program] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Passes the single chosen units down undecorated, so every part of the program
				// uses the same tu, vu and mu, including the defaults.
				return new PpreferredUnits(Thunk.transformUndecorate(context.localDecoratedLazy(Init.tu__ON__react_fullProgram)), Thunk.transformUndecorate(context.localDecoratedLazy(Init.vu__ON__react_fullProgram)), Thunk.transformUndecorate(context.localDecoratedLazy(Init.mu__ON__react_fullProgram)));
			}
		};
		if(synthesizedAttributes[Init.react_errors__ON__react_CompleteProgram] == null) {
			synthesizedAttributes[Init.react_errors__ON__react_CompleteProgram] = new CAerrors(Init.react_errors__ON__react_CompleteProgram);
		}
		((CollectionAttribute)synthesizedAttributes[Init.react_errors__ON__react_CompleteProgram]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return PlistLength.invoke(context.localAsIsLazy(Init.tus__ON__react_fullProgram)).intValue() <= 1 ? Pnil.invoke() : Pcons.invoke(new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
						return new Perr(new Thunk<Object>(this.context) {
							@Override
							public final Object doEval() {
								// The error is reported at the first declared time unit, the one
								// tu actually uses.
								return ((NTimeUnits)Phead.invoke(this.context.localAsIsLazy(Init.tus__ON__react_fullProgram))).getAnno_core_location();
							}
						}, new Thunk<Object>(this.context) {
							@Override
							public final Object doEval() {
								// The message names the second unit, the head of the tail, by
								// decorating its location with no inherited attributes and reading
								// its printout text.
								return new StringCatter(new StringCatter("Multiple preferred time units specified. Also at: "), (StringCatter)((NTimeUnits)Phead.invoke(new Thunk<Object>(this.context) {
									@Override
									public final Object doEval() {
										return Ptail.invoke(this.context.localAsIsLazy(Init.tus__ON__react_fullProgram));
									}
								})).getAnno_core_location().decorate(this.context, (Lazy[])null).synthesized(react.env.Init.react_env_printout__ON__core_Location));
							}
						});
					}
				}, new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
						return Pnil.invoke();
					}
				});
			}
		});
		if(synthesizedAttributes[Init.react_errors__ON__react_CompleteProgram] == null) {
			synthesizedAttributes[Init.react_errors__ON__react_CompleteProgram] = new CAerrors(Init.react_errors__ON__react_CompleteProgram);
		}
		((CollectionAttribute)synthesizedAttributes[Init.react_errors__ON__react_CompleteProgram]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return PlistLength.invoke(context.localAsIsLazy(Init.vus__ON__react_fullProgram)).intValue() <= 1 ? Pnil.invoke() : Pcons.invoke(new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
						return new Perr(new Thunk<Object>(this.context) {
							@Override
							public final Object doEval() {
								return ((NVolumeUnits)Phead.invoke(this.context.localAsIsLazy(Init.vus__ON__react_fullProgram))).getAnno_core_location();
							}
						}, new Thunk<Object>(this.context) {
							@Override
							public final Object doEval() {
								return new StringCatter(new StringCatter("Multiple preferred volume units specified. Also at: "), (StringCatter)((NVolumeUnits)Phead.invoke(new Thunk<Object>(this.context) {
									@Override
									public final Object doEval() {
										return Ptail.invoke(this.context.localAsIsLazy(Init.vus__ON__react_fullProgram));
									}
								})).getAnno_core_location().decorate(this.context, (Lazy[])null).synthesized(react.env.Init.react_env_printout__ON__core_Location));
							}
						});
					}
				}, new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
						return Pnil.invoke();
					}
				});
			}
		});
		if(synthesizedAttributes[Init.react_errors__ON__react_CompleteProgram] == null) {
			synthesizedAttributes[Init.react_errors__ON__react_CompleteProgram] = new CAerrors(Init.react_errors__ON__react_CompleteProgram);
		}
		((CollectionAttribute)synthesizedAttributes[Init.react_errors__ON__react_CompleteProgram]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return PlistLength.invoke(context.localAsIsLazy(Init.mus__ON__react_fullProgram)).intValue() <= 1 ? Pnil.invoke() : Pcons.invoke(new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
						return new Perr(new Thunk<Object>(this.context) {
							@Override
							public final Object doEval() {
								return ((NMoleUnits)Phead.invoke(this.context.localAsIsLazy(Init.mus__ON__react_fullProgram))).getAnno_core_location();
							}
						}, new Thunk<Object>(this.context) {
							@Override
							public final Object doEval() {
								return new StringCatter(new StringCatter("Multiple preferred mole units specified. Also at: "), (StringCatter)((NMoleUnits)Phead.invoke(new Thunk<Object>(this.context) {
									@Override
									public final Object doEval() {
										return Ptail.invoke(this.context.localAsIsLazy(Init.mus__ON__react_fullProgram));
									}
								})).getAnno_core_location().decorate(this.context, (Lazy[])null).synthesized(react.env.Init.react_env_printout__ON__core_Location));
							}
						});
					}
				}, new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
						return Pnil.invoke();
					}
				});
			}
		});
	}

	/**
	 * Builds the node from a positional child array; annotations are ignored because this
	 * production declares none.
	 */
	public static final class Factory extends NodeFactory<PfullProgram> {

		@Override
		public PfullProgram invoke(final Object[] children, final Object[] annotations) {
			// Only the child at i_p is read; it is passed through unevaluated.
			return new PfullProgram(children[PfullProgram.i_p]);
		}

	}
	/**
	 * One shared factory instance, which keeps no state of its own.
	 */
	public static final NodeFactory<PfullProgram> factory = new Factory();

}
