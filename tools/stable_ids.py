"""Pins every app resource found under the given res/ folder to the id that the committed R.java
gives it, so that R.java's numbers stay true: writes OUT/stable-ids.txt for aapt2 link, and
OUT/res/values/ids.xml declaring every R.id."""
import os, re, sys

r_java, res_dir, out = sys.argv[1:4]
package = 'com.alrevex.x_raylocker'
ids = {}
kind = None
for line in open(r_java):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        kind = m.group(1)
    m = re.match(r'\s*public static (?:final )?int (\w+) = (0x[0-9a-f]+);', line)
    if m:
        ids.setdefault(kind, {})[m.group(1)] = m.group(2)

present = {}  # type -> set of names, with dots as underscores (as R.java spells them)
for folder in os.listdir(res_dir):
    kind = folder.split('-')[0]
    for f in os.listdir(os.path.join(res_dir, folder)):
        if kind != 'values':
            present.setdefault(kind, set()).add(f.split('.')[0])
            continue
        text = open(os.path.join(res_dir, folder, f), encoding='utf-8').read()
        for tag, name in re.findall(r'<(\w+(?:-array)?)[^>]*?\bname="([^"]+)"', text):
            if tag in ('public', 'attr', 'item', 'enum', 'flag'):
                continue
            tag = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(tag, tag)
            present.setdefault(tag, set()).add(name.replace('.', '_'))
        for name in re.findall(r'<item[^>]*type="(\w+)"[^>]*name="([^"]+)"', text):
            present.setdefault(name[0], set()).add(name[1])

def dotted(kind, name):
    if kind != 'style':
        return name
    for folder in os.listdir(res_dir):
        if folder.startswith('values'):
            for f in os.listdir(os.path.join(res_dir, folder)):
                for n in re.findall(r'<style name="([^"]+)"', open(os.path.join(res_dir, folder, f)).read()):
                    if n.replace('.', '_') == name:
                        return n
    return name

stable = []
declared = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for kind, names in ids.items():
    for name, value in names.items():
        if kind == 'id':
            declared.append(f'  <item type="id" name="{name}"/>')
        elif name not in present.get(kind, ()):
            continue
        stable.append(f'{package}:{kind}/{dotted(kind, name)} = {value}')
declared.append('</resources>')
os.makedirs(os.path.join(out, 'res', 'values'), exist_ok=True)
open(os.path.join(out, 'res', 'values', 'ids.xml'), 'w').write('\n'.join(declared) + '\n')
open(os.path.join(out, 'stable-ids.txt'), 'w').write('\n'.join(stable) + '\n')
