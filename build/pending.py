#!/usr/bin/env python3
# pending.py DIR [--seed-empty]: recompute the pom's pending list in DIR by clean compiles (fixpoint),
# seeded from the current list (or from nothing), then compress to folders and write the pom.
import re, subprocess, sys, os
d=sys.argv[1]; os.chdir(d)
root='src/main/java'
allf=set()
for dp,_,fs in os.walk(root):
    for f in fs: allf.add(os.path.relpath(os.path.join(dp,f),root))
pom=open('pom.xml').read()
cur=set(re.search(r'<pending>(.*?)</pending>',pom,re.S).group(1).split())
def expand(s):
    out=set()
    for p in s:
        if p in allf: out.add(p)
        else: out|={f for f in allf if f.startswith(p+'/')}
    return out
pend=set() if '--seed-empty' in sys.argv else expand(cur)
if '--seed' in sys.argv:  # seed = current minus listed prefixes
    drop=sys.argv[sys.argv.index('--seed')+1].split(',')
    pend={p for p in pend if not any(p==x or p.startswith(x+'/') for x in drop)}
pf='/tmp/repend-pending.txt'
for it in range(40):
    open(pf,'w').write('\n'.join(sorted(pend)))
    r=subprocess.run(f'MAVEN_OPTS=-Xmx8g mvn -B -o clean compile -Dpending.file={pf} > /tmp/repend.log 2>&1',shell=True)
    log=open('/tmp/repend.log').read()
    files=set(re.findall(r'^\[ERROR\] '+re.escape(os.getcwd())+r'/target/src-main/([^:\s]+?\.(?:kt|java))',log,re.M))
    print(it,r.returncode,len(files),len(pend),flush=True)
    if r.returncode==0: break
    if not files: print('failed without file errors'); sys.exit(1)
    pend|=files
from collections import defaultdict
fu=defaultdict(set)
for f in allf:
    parts=f.split('/')
    for i in range(1,len(parts)): fu['/'.join(parts[:i])].add(f)
full={x for x,fs in fu.items() if fs<=pend}
out={x for x in full if not any('/'.join(x.split('/')[:i]) in full for i in range(1,len(x.split('/'))))}
cov=set()
for x in out: cov|=fu[x]
out|=(pend-cov)
body='\n'.join('      '+x for x in sorted(out))
pom=re.sub(r'(<pending>\n).*?(\n    </pending>)', lambda m: m.group(1)+body+m.group(2), pom, flags=re.S)
open('pom.xml','w').write(pom)
print('pending files', len(pend), 'of', len(allf), 'entries', len(out))
