#!/usr/bin/env python3
"""check.py FOCUS... : run from a worktree root. Compiles with FOCUS paths (under src/main/java) taken off
the pom's pending list; files outside FOCUS that fail are held back automatically (iterating) so that the
compile reaches your files (Kotlin first, then javac). Prints the errors in FOCUS, or OK.
  --all     print every error line of focus files (default: first 150)
  --mem N   maven heap in g (default 4)"""
import re, subprocess, sys, os, fcntl, time
# at most 4 mavens at once on this machine (memory): take one of four slots
def slot():
    while True:
        for i in range(4):
            fh=open('/tmp/mvnslot%d'%i,'w')
            try:
                fcntl.flock(fh,fcntl.LOCK_EX|fcntl.LOCK_NB); return fh
            except OSError: fh.close()
        time.sleep(3)
_slot=slot()
args=[a for a in sys.argv[1:] if not a.startswith('--')]
allp='--all' in sys.argv
mem='4'
if '--mem' in sys.argv: mem=sys.argv[sys.argv.index('--mem')+1]; args.remove(mem)
focus=[a.rstrip('/').replace('src/main/java/','') for a in args]
root=os.getcwd()
pom=open('pom.xml').read()
pend=set(re.search(r'<pending>(.*?)</pending>',pom,re.S).group(1).split())
def infocus(p): return any(p==f or p.startswith(f+'/') for f in focus)
# expand pending folders that overlap focus into their files
srcroot=os.path.join(root,'src/main/java')
newp=set()
for p in pend:
    if infocus(p): continue
    if any(f.startswith(p+'/') for f in focus):
        d=os.path.join(srcroot,p)
        for dp,_,fs in os.walk(d):
            for fn in fs:
                rel=os.path.relpath(os.path.join(dp,fn),srcroot)
                if not infocus(rel): newp.add(rel)
    else: newp.add(p)
pend=newp
tag=os.path.basename(root)
pf='/tmp/check-%s-pending.txt'%tag
logf='/tmp/check-%s.log'%tag
for it in range(25):
    open(pf,'w').write('\n'.join(sorted(pend)))
    r=subprocess.run(f'MAVEN_OPTS=-Xmx{mem}g mvn -B -o clean compile -Dpending.file={pf} > {logf} 2>&1',shell=True)
    log=open(logf).read()
    errs=re.findall(r'^\[ERROR\] '+re.escape(root)+r'/target/src-main/([^:\s]+?\.(?:kt|java))(.*)$',log,re.M)
    files={f for f,_ in errs}
    mine=[(f,m) for f,m in errs if infocus(f)]
    other=files-{f for f,_ in mine}
    if r.returncode==0:
        print('OK: compiles (held back outside focus: %d files this run)'%len(pend-newp)); break
    if mine:
        print('%d errors in %d focus files (outside focus held back: %d)'%(len(mine),len({f for f,_ in mine}),len(other)))
        for f,m in (mine if allp else mine[:150]): print(f+m)
        break
    if not other:
        print('build failed, no file errors; see '+logf+''); print(log[-3000:]); break
    pend|=other
    print('holding back %d more files outside focus'%len(other),flush=True)
