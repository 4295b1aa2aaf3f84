/*
 * Wires up the program entry point by registering lazy attribute equations for the locals of the
 * Pmain and PparseFiles productions. Pmain reads the files named in its first child through
 * PparseFiles and folds the parsed programs into one PfullProgram tree. It then picks an exit code
 * from whether any files were read and whether the errors should stop compilation. The three
 * public phases forward to every dependent package's Init in a fixed order, and each phase runs at
 * most once because of its flag.
 */
package react.bin;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.Thunk;

import core.NIOVal;
import core.NParseResult;
import core.Pexit;
import core.Pfoldl;
import core.Phead;
import core.PisFile;
import core.Pmap;
import core.Pnil;
import core.Pnull;
import core.Pprint;
import core.PreadFile;
import core.Ptail;
import core.PwriteFile;

import react.NCompleteProgram;
import react.NProgram;
import react.PappendProgram;
import react.PfullProgram;
import react.env.PfoldMessages;
import react.env.PshouldStopCompilation;

/**
 * Slot indices are plain ints assigned once in static initialisation; the Lazy arrays on Pmain and
 * PparseFiles are filled by index during init.
 */
public class Init {
/**
 * Each flag is set before the forwarding calls, so a nested call to the same phase returns
 * immediately instead of running again.
 */
private static boolean preInit = false;
private static boolean init = false;
private static boolean postInit = false;

public static void initAllStatics() {
   if (preInit) 
return;
else {
preInit = true;



core.Init.initAllStatics();
react.parameterestimation.Init.initAllStatics();
react.constraints.pathway.Init.initAllStatics();
react.constraints.reaction.Init.initAllStatics();
react.constraints.molecule.Init.initAllStatics();
react.constraints.Init.initAllStatics();
react.analysis.ThirdPartyFormats.Init.initAllStatics();
react.analysis.MoleculeRxnQueries.Init.initAllStatics();
react.analysis.mechanisms.Init.initAllStatics();
react.analysis.pathways.Init.initAllStatics();
react.constants.Init.initAllStatics();
react.kinetics.Init.initAllStatics();
react.additivity.Init.initAllStatics();
react.atoms.Init.initAllStatics();
react.Init.initAllStatics();
react.env.Init.initAllStatics();
initAllStatics();
}
}


/**
 * Must run before the attribute equations are demanded, since the lazies below are installed here
 * and not at class load.
 */
public static void init() {
   if (init) 
return;
else {
init = true;

// Allocates the per-local inherited-attribute arrays first, because
// initProductionAttributeDefinitions later stores entries into the array for tree; doing it the
// other way round would index a null array.
setupInheritedAttributes();
core.Init.init();
react.parameterestimation.Init.init();
react.constraints.pathway.Init.init();
react.constraints.reaction.Init.init();
react.constraints.molecule.Init.init();
react.constraints.Init.init();
react.analysis.ThirdPartyFormats.Init.init();
react.analysis.MoleculeRxnQueries.Init.init();
react.analysis.mechanisms.Init.init();
react.analysis.pathways.Init.init();
react.constants.Init.init();
react.kinetics.Init.init();
react.additivity.Init.init();
react.atoms.Init.init();
react.Init.init();
react.env.Init.init();
init();
initProductionAttributeDefinitions();
}
}


public static void postInit() {
   if (postInit) 
return;
else {
postInit = true;



core.Init.postInit();
react.parameterestimation.Init.postInit();
react.constraints.pathway.Init.postInit();
react.constraints.reaction.Init.postInit();
react.constraints.molecule.Init.postInit();
react.constraints.Init.postInit();
react.analysis.ThirdPartyFormats.Init.postInit();
react.analysis.MoleculeRxnQueries.Init.postInit();
react.analysis.mechanisms.Init.postInit();
react.analysis.pathways.Init.postInit();
react.constants.Init.postInit();
react.kinetics.Init.postInit();
react.additivity.Init.postInit();
react.atoms.Init.postInit();
react.Init.postInit();
react.env.Init.postInit();
postInit();
}
}


private static void setupInheritedAttributes() {
// Each local that is decorated with inherited attributes gets an array sized by the nonterminal's
// inherited-attribute count; occurs_local holds the full local name for each slot.
Pmain.localInheritedAttributes[read__ON__react_bin_main] = new Lazy [NIOVal.num_inh_attrs];
Pmain.occurs_local[read__ON__react_bin_main] = "react:bin:main:local:read";
Pmain.occurs_local[preTrees__ON__react_bin_main] = "react:bin:main:local:preTrees";
Pmain.localInheritedAttributes[tree__ON__react_bin_main] = new Lazy [NCompleteProgram.num_inh_attrs];
Pmain.occurs_local[tree__ON__react_bin_main] = "react:bin:main:local:tree";
Pmain.occurs_local[msgsio__ON__react_bin_main] = "react:bin:main:local:msgsio";
Pmain.occurs_local[succeedio__ON__react_bin_main] = "react:bin:main:local:succeedio";
Pmain.occurs_local[aio__ON__react_bin_main] = "react:bin:main:local:aio";
PparseFiles.localInheritedAttributes[exists__ON__react_bin_parseFiles] = new Lazy [NIOVal.num_inh_attrs];
PparseFiles.occurs_local[exists__ON__react_bin_parseFiles] = "react:bin:parseFiles:local:exists";
PparseFiles.localInheritedAttributes[text__ON__react_bin_parseFiles] = new Lazy [NIOVal.num_inh_attrs];
PparseFiles.occurs_local[text__ON__react_bin_parseFiles] = "react:bin:parseFiles:local:text";
PparseFiles.localInheritedAttributes[result__ON__react_bin_parseFiles] = new Lazy [NParseResult.num_inh_attrs];
PparseFiles.occurs_local[result__ON__react_bin_parseFiles] = "react:bin:parseFiles:local:result";

}

private static void initProductionAttributeDefinitions() {
// Calls PparseFiles with Pmain's first child, an empty list as the second argument, and Pmain's
// second child as the third.
Pmain.localAttributes[read__ON__react_bin_main] = new Lazy(){public final Object eval(final DecoratedNode context){
return PparseFiles.invoke(context.childAsIsLazy(0), new Thunk<Object>(context){public final Object doEval() {
return Pnil.invoke();
}}, context.childAsIsLazy(1));
}};

// Maps PgetSnd over the list that read produces as its IO value.
Pmain.localAttributes[preTrees__ON__react_bin_main] = new Lazy(){public final Object eval(final DecoratedNode context){
return Pmap.invoke(PgetSnd.factory, new Thunk<Object>(context){public final Object doEval() {
return ((ConsCell)(context.localDecorated(Init.read__ON__react_bin_main).synthesized(core.Init.core_iovalue__ON__core_IOVal)));
}});
}};

// Builds the combined program by folding PappendProgram from the head of preTrees over its tail.
// For trees [a, b, c] this gives append(append(a, b), c). Head is taken without a check, so the
// list must be non-empty whenever tree is demanded.
Pmain.localAttributes[tree__ON__react_bin_main] = new Lazy(){public final Object eval(final DecoratedNode context){
return new PfullProgram(new Thunk<Object>(context){public final Object doEval() {
return ((NProgram)(Pfoldl.invoke(PappendProgram.factory, new Thunk<Object>(this.context){public final Object doEval() {
return ((NProgram)(Phead.invoke(this.context.localAsIsLazy(Init.preTrees__ON__react_bin_main))));
}}, new Thunk<Object>(this.context){public final Object doEval() {
return Ptail.invoke(this.context.localAsIsLazy(Init.preTrees__ON__react_bin_main));
}})));
}}
);
}};

// Supplies the otherFiles inherited attribute by combining read's IO value with the allFiles that
// the finished tree synthesizes, using PzipUp.
Pmain.localInheritedAttributes[tree__ON__react_bin_main][react.Init.react_otherFiles__ON__react_CompleteProgram] = new Lazy(){public final Object eval(final DecoratedNode context){
return PzipUp.invoke(new Thunk<Object>(context){public final Object doEval() {
return ((ConsCell)(context.localDecorated(Init.read__ON__react_bin_main).synthesized(core.Init.core_iovalue__ON__core_IOVal)));
}}, new Thunk<Object>(context){public final Object doEval() {
return ((ConsCell)(context.localDecorated(Init.tree__ON__react_bin_main).synthesized(react.Init.react_allFiles__ON__react_CompleteProgram)));
}});
}};

// The program name is derived from the first element of Pmain's first child only.
Pmain.localInheritedAttributes[tree__ON__react_bin_main][react.Init.react_programName__ON__react_CompleteProgram] = new Lazy(){public final Object eval(final DecoratedNode context){
return PfindProgramName.invoke(new Thunk<Object>(context){public final Object doEval() {
return ((StringCatter)(Phead.invoke(this.context.childAsIsLazy(0))));
}});
}};

// Prints the folded error messages followed by a newline. It is sequenced on read's IO token, so
// printing happens after all files are read.
Pmain.localAttributes[msgsio__ON__react_bin_main] = new Lazy(){public final Object eval(final DecoratedNode context){
return Pprint.invoke(new Thunk<Object>(context){public final Object doEval() {
return new StringCatter(PfoldMessages.invoke(new Thunk<Object>(this.context){public final Object doEval() {
return ((ConsCell)(this.context.localDecorated(Init.tree__ON__react_bin_main).synthesized(react.Init.react_errors__ON__react_CompleteProgram)));
}}), new StringCatter("\n"));
}}, new Thunk<Object>(context){public final Object doEval() {
return context.localDecorated(Init.read__ON__react_bin_main).synthesized(core.Init.core_io__ON__core_IOVal);
}});
}};

// Writes the translation to output.txt. It is chained on msgsio's IO, so messages are printed
// before the file is written.
Pmain.localAttributes[succeedio__ON__react_bin_main] = new Lazy(){public final Object eval(final DecoratedNode context){
return PwriteFile.invoke(new StringCatter("output.txt"), new Thunk<Object>(context){public final Object doEval() {
return ((StringCatter)(context.localDecorated(Init.tree__ON__react_bin_main).synthesized(react.Init.react_translation__ON__react_CompleteProgram)));
}}, context.localAsIsLazy(Init.msgsio__ON__react_bin_main));
}};

// exit -3 without input files, -2 when errors stop compilation, 0 after writing the translation
Pmain.localAttributes[aio__ON__react_bin_main] = new Lazy(){public final Object eval(final DecoratedNode context){
// The empty check is made first. Because attributes are lazy, tree and its head-of-list fold are
// only demanded when at least one file was read.
return (Pnull.invoke(new Thunk<Object>(context){public final Object doEval() {
return ((ConsCell)(context.localDecorated(Init.read__ON__react_bin_main).synthesized(core.Init.core_iovalue__ON__core_IOVal)));
}}).booleanValue()) ? Pexit.invoke(-3, new Thunk<Object>(context){public final Object doEval() {
return Pprint.invoke(new StringCatter("No files to compile provided as an argument.\n"), new Thunk<Object>(this.context){public final Object doEval() {
return this.context.localDecorated(Init.read__ON__react_bin_main).synthesized(core.Init.core_io__ON__core_IOVal);
}});
}}) : ((PshouldStopCompilation.invoke(new Thunk<Object>(context){public final Object doEval() {
// PshouldStopCompilation inspects the tree's errors. Both non-empty branches use msgsio: directly
// on -2, and through succeedio on 0.
return ((ConsCell)(context.localDecorated(Init.tree__ON__react_bin_main).synthesized(react.Init.react_errors__ON__react_CompleteProgram)));
}})).booleanValue()) ? Pexit.invoke(-2, context.localAsIsLazy(Init.msgsio__ON__react_bin_main)) : Pexit.invoke(0, context.localAsIsLazy(Init.succeedio__ON__react_bin_main));
}};

// Checks whether the head of the first child is a file, threading the IO token from the third
// child.
PparseFiles.localAttributes[exists__ON__react_bin_parseFiles] = new Lazy(){public final Object eval(final DecoratedNode context){
return PisFile.invoke(new Thunk<Object>(context){public final Object doEval() {
return ((StringCatter)(Phead.invoke(this.context.childAsIsLazy(0))));
}}, context.childAsIsLazy(2));
}};

// Reads the same file name, sequenced on the IO returned by the exists check.
PparseFiles.localAttributes[text__ON__react_bin_parseFiles] = new Lazy(){public final Object eval(final DecoratedNode context){
return PreadFile.invoke(new Thunk<Object>(context){public final Object doEval() {
return ((StringCatter)(Phead.invoke(this.context.childAsIsLazy(0))));
}}, new Thunk<Object>(context){public final Object doEval() {
return this.context.localDecorated(Init.exists__ON__react_bin_parseFiles).synthesized(core.Init.core_io__ON__core_IOVal);
}});
}};

// Hands the read text to Pparse together with the file name, the head of the first child.
PparseFiles.localAttributes[result__ON__react_bin_parseFiles] = new Lazy(){public final Object eval(final DecoratedNode context){
return Pparse.invoke(new Thunk<Object>(context){public final Object doEval() {
return ((StringCatter)(context.localDecorated(Init.text__ON__react_bin_parseFiles).synthesized(core.Init.core_iovalue__ON__core_IOVal)));
}}, new Thunk<Object>(context){public final Object doEval() {
return ((StringCatter)(Phead.invoke(this.context.childAsIsLazy(0))));
}});
}};
}

/**
 * These counters start at 0 and are bumped once per local below. For example, main ends at 6
 * (read=0 through aio=5) and parseFiles ends at 3. The declaration order here fixes every slot
 * index.
 */
public static int count_local__ON__react_bin_parse = 0;
public static int count_local__ON__react_bin_main = 0;
public static int count_local__ON__react_bin_getSnd = 0;
public static int count_local__ON__react_bin_zipUp = 0;
public static int count_local__ON__react_bin_parseFiles = 0;
public static int count_local__ON__react_bin_findProgramName = 0;
/**
 * Each index takes the counter's current value and then increments it. Reordering these lines
 * changes which array slot each local uses.
 */
public static final int read__ON__react_bin_main = count_local__ON__react_bin_main++;
public static final int preTrees__ON__react_bin_main = count_local__ON__react_bin_main++;
public static final int tree__ON__react_bin_main = count_local__ON__react_bin_main++;
public static final int msgsio__ON__react_bin_main = count_local__ON__react_bin_main++;
public static final int succeedio__ON__react_bin_main = count_local__ON__react_bin_main++;
public static final int aio__ON__react_bin_main = count_local__ON__react_bin_main++;
public static final int exists__ON__react_bin_parseFiles = count_local__ON__react_bin_parseFiles++;
public static final int text__ON__react_bin_parseFiles = count_local__ON__react_bin_parseFiles++;
public static final int result__ON__react_bin_parseFiles = count_local__ON__react_bin_parseFiles++;
}
